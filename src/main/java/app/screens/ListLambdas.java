package app.screens;

import b0.a_2;

/** Composable lambdas wrapping {@link ScreenComposables} cases 5 and 6. */
public abstract class ListLambdas {
    /**
     * listLambda runs case 5, which ScreenComposables case 6 themes; listLambdaAlt runs case 6.
     */
    public static final a_2 listLambda = new a_2((422607233), ScreenComposables.composableFive, false);
    public static final a_2 listLambdaAlt = new a_2((1847139457), ScreenComposables.composableSix, false);
}
