/*
 * Wraps a language screen that takes one int, passing that int unchanged from the outermost
 * instance to the innermost. A mode of 2 or above applies the app theme, 1 applies the screen
 * surface and 0 calls the screen. Each outer level builds the next level's instance with the same
 * value during composition.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.theme.ScreenSurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.speedtest.ui2.ScreenHelpers;
import app.theme.AppThemeKt;

public final class IntArgScreenContent implements Function2 {
    public final int mode;
    /**
     * Forwarded as-is to LanguageScreen; this class puts no range or check on it.
     */
    public final int value;

    /**
     * Takes value first and mode second, so swapping the arguments picks another branch without
     * any error.
     */
    public IntArgScreenContent(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerImpl = (Composer) composer;
        int i2 = this.value;
        switch (this.mode) {
            case 0:
                int intValue = ((Number) changed).intValue();
                // Emits unless the low two bits are 2 and getSkipping() is true; for example,
                // 6 & 3 = 2.
                if ((intValue & 3) != 2 || !composerImpl.getSkipping()) {
                    ScreenHelpers.LanguageScreen(i2, composerImpl, 0);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            case 1:
                int intValue2 = ((Number) changed).intValue();
                if ((intValue2 & 3) != 2 || !composerImpl.getSkipping()) {
                    ScreenSurfaceKt.ScreenSurface((Function2) ComposableLambdaKt.rememberComposableLambda(2047399720, true, new IntArgScreenContent(i2, 0), composerImpl, 54), composerImpl, 0);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            default:
                int intValue3 = ((Number) changed).intValue();
                if ((intValue3 & 3) != 2 || !composerImpl.getSkipping()) {
                    // Every mode outside 0 and 1 lands here, so those modes draw the full themed
                    // tree too.
                    AppThemeKt.AppTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(-20817523, true, new IntArgScreenContent(i2, 1), composerImpl, 54), composerImpl, 384);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
