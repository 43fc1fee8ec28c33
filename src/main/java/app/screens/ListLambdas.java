/*
 * Creates both lambdas once, when the class loads, so every caller shares the same two instances.
 */
package app.screens;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Composable lambdas wrapping {@link ScreenComposables} cases 5 and 6. */
public abstract class ListLambdas {
    /**
     * ScreenComposables case 6 reads this field, while listLambdaAlt wraps that case 6 instance
     * itself.
     */
    public static final Function2 listLambda = ComposableLambdaKt.composableLambdaInstance(422607233, false, ScreenComposables.composableFive);
    public static final Function2 listLambdaAlt = ComposableLambdaKt.composableLambdaInstance(1847139457, false, ScreenComposables.composableSix);
}
