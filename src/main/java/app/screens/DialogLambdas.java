package app.screens;

import b0.a_2;

/** Composable lambdas wrapping {@link ScreenComposables} cases 0 and 1. */
public abstract class DialogLambdas {
    /**
     * dialogLambda runs case 0 content; dialogLambdaAlt runs case 1, the themed wrapper.
     */
    public static final a_2 dialogLambda = new a_2((-597614963), ScreenComposables.composableZero, false);
    public static final a_2 dialogLambdaAlt = new a_2((2063827341), ScreenComposables.composableOne, false);
}
