package app.screens;

import b0.a_2;

/** Composable lambdas wrapping {@link ScreenComposables} cases 7 and 8. */
public abstract class CardLambdas {
    /**
     * cardLambda runs case 7, which ScreenComposables case 8 places inside b1_2.a.
     */
    public static final a_2 cardLambda = new a_2((1452319176), ScreenComposables.composableSeven, false);
    public static final a_2 cardLambdaAlt = new a_2((71854509), ScreenComposables.composableEight, false);
}
