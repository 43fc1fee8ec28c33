package app.screens;

import b0.a_2;

/** Composable lambdas wrapping {@link ScreenComposables} cases 2 to 4. */
public abstract class TopBarLambdas {
    /**
     * These run cases 2, 3 and 4 in order; ScreenComposables cases 3 and 4 read the first two.
     */
    public static final a_2 topBarLambda = new a_2((1046590920), ScreenComposables.composableTwo, false);
    public static final a_2 topBarLambdaAlt = new a_2((-1021626323), ScreenComposables.composableThree, false);
    public static final a_2 topBarLambdaThird = new a_2((-2140726483), ScreenComposables.composableFour, false);
}
