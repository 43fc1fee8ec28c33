/*
 * Creates three composable lambdas once at class load, wrapping ScreenComposables blocks nine, ten
 * and eleven, each untracked and under its own fixed key. They are exposed as shared static
 * fields, so callers never build them per composition.
 */
package app.screens;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StyleDefaults {
    public static final Function2 primary;
    public static final Function2 secondary;
    public static final Function2 tertiary;

    static {
        ScreenComposables primaryBlock = ScreenComposables.composableNine;
        primary = ComposableLambdaKt.composableLambdaInstance(1646822692, false, primaryBlock);
        ScreenComposables secondaryBlock = ScreenComposables.composableTen;
        secondary = ComposableLambdaKt.composableLambdaInstance(-190706359, false, secondaryBlock);
        ScreenComposables tertiaryBlock = ScreenComposables.composableEleven;
        tertiary = ComposableLambdaKt.composableLambdaInstance(-1699860407, false, tertiaryBlock);
    }
}
