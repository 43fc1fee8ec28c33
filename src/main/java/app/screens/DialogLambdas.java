package app.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Composable lambdas wrapping {@link ScreenComposables} cases 0 and 1. */
public abstract class DialogLambdas {
    /**
     * dialogLambda runs case 0 content; dialogLambdaAlt runs case 1, the themed wrapper.
     */
    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(-597614963, false, ScreenComposables.composableZero);
    public static final ComposableLambda dialogLambdaAlt = ComposableLambdaKt.composableLambdaInstance(2063827341, false, ScreenComposables.composableOne);
}
