/*
 * Creates two composable lambdas once, when the class first loads, each wrapping a shared
 * ScreenComposables block under its own fixed key and untracked, so callers reuse these static
 * fields.
 */
package app.screens;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChipStyles {
    public static final Function2 primary;
    public static final Function2 secondary;

    static {
        ScreenComposables primaryBlock = ScreenComposables.composableFourteen;
        primary = ComposableLambdaKt.composableLambdaInstance(1038483095, false, primaryBlock);
        ScreenComposables secondaryBlock = ScreenComposables.composableFifteen;
        secondary = ComposableLambdaKt.composableLambdaInstance(-1115971177, false, secondaryBlock);
    }
}
