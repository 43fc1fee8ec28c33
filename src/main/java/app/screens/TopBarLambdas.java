package app.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Composable lambdas wrapping {@link ScreenComposables} cases 2 to 4. */
public abstract class TopBarLambdas {
    /**
     * These run cases 2, 3 and 4 in order; ScreenComposables cases 3 and 4 read the first two.
     */
    public static final ComposableLambda topBarLambda = ComposableLambdaKt.composableLambdaInstance(1046590920, false, ScreenComposables.composableTwo);
    public static final ComposableLambda topBarLambdaAlt = ComposableLambdaKt.composableLambdaInstance(-1021626323, false, ScreenComposables.composableThree);
    public static final ComposableLambda topBarLambdaThird = ComposableLambdaKt.composableLambdaInstance(-2140726483, false, ScreenComposables.composableFour);
}
