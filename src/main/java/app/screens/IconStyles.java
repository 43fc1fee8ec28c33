/*
 * Builds two static, untracked composable lambdas once at class load, wrapping ScreenComposables
 * blocks twelve and thirteen under separate fixed keys so every caller shares the same instances.
 */
package app.screens;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class IconStyles {
    public static final Function2 primary;
    public static final Function2 secondary;

    static {
        ScreenComposables primaryBlock = ScreenComposables.composableTwelve;
        primary = ComposableLambdaKt.composableLambdaInstance(-889232747, false, primaryBlock);
        ScreenComposables secondaryBlock = ScreenComposables.composableThirteen;
        secondary = ComposableLambdaKt.composableLambdaInstance(1251280277, false, secondaryBlock);
    }
}
