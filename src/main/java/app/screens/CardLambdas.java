package app.screens;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Composable lambdas wrapping {@link ScreenComposables} cases 7 and 8. */
public abstract class CardLambdas {
    /**
     * cardLambda runs case 7, which ScreenComposables case 8 places inside ScreenSurface.
     */
    public static final Function2 cardLambda = ComposableLambdaKt.composableLambdaInstance(1452319176, false, ScreenComposables.composableSeven);
    public static final Function2 cardLambdaAlt = ComposableLambdaKt.composableLambdaInstance(71854509, false, ScreenComposables.composableEight);
}
