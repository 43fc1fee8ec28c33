package app.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Composable lambdas wrapping {@link ScreenComposables} cases 7 and 8. */
public abstract class CardLambdas {
    /**
     * cardLambda runs case 7, which ScreenComposables case 8 places inside b1_2.a.
     */
    public static final ComposableLambda cardLambda = ComposableLambdaKt.composableLambdaInstance(1452319176, false, ScreenComposables.composableSeven);
    public static final ComposableLambda cardLambdaAlt = ComposableLambdaKt.composableLambdaInstance(71854509, false, ScreenComposables.composableEight);
}
