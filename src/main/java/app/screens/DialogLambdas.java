/*
 * Creates both lambdas once, when the class loads, so every caller shares the same two instances.
 */
package app.screens;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Composable lambdas wrapping {@link ScreenComposables} cases 0 and 1. */
public abstract class DialogLambdas {
    /**
     * ScreenComposables case 1 reads this field, while dialogLambdaAlt wraps that case 1 instance
     * itself.
     */
    public static final Function2 dialogLambda = ComposableLambdaKt.composableLambdaInstance(-597614963, false, ScreenComposables.composableZero);
    public static final Function2 dialogLambdaAlt = ComposableLambdaKt.composableLambdaInstance(2063827341, false, ScreenComposables.composableOne);
}
