package app.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds three styles built once at class initialization, each from a fixed int, one
 * ScreenComposables entry and false.
 */
public abstract class StyleDefaults {
    public static final ComposableLambda primary;
    public static final ComposableLambda secondary;
    public static final ComposableLambda tertiary;

    static {
        ScreenComposables primaryBlock = ScreenComposables.composableNine;
        primary = ComposableLambdaKt.composableLambdaInstance(1646822692, false, primaryBlock);
        ScreenComposables secondaryBlock = ScreenComposables.composableTen;
        secondary = ComposableLambdaKt.composableLambdaInstance(-190706359, false, secondaryBlock);
        ScreenComposables tertiaryBlock = ScreenComposables.composableEleven;
        tertiary = ComposableLambdaKt.composableLambdaInstance(-1699860407, false, tertiaryBlock);
    }
}
