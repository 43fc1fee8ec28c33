/*
 * Wraps ScreenComposables indexes 2, 3 and 4 as static composable lambdas created once at class
 * load. Case 3 passes topBarLambda to ScreenSurface, and case 4 passes topBarLambdaAlt to
 * AppTheme.
 */
package app.screens;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Composable lambdas wrapping {@link ScreenComposables} cases 2 to 4. */
public abstract class TopBarLambdas {
    public static final Function2 topBarLambda = ComposableLambdaKt.composableLambdaInstance(1046590920, false, ScreenComposables.composableTwo);
    public static final Function2 topBarLambdaAlt = ComposableLambdaKt.composableLambdaInstance(-1021626323, false, ScreenComposables.composableThree);
    public static final Function2 topBarLambdaThird = ComposableLambdaKt.composableLambdaInstance(-2140726483, false, ScreenComposables.composableFour);
}
