/*
 * Provides the how-to-use activity's Compose content as a Function2 whose branch is fixed by a
 * mode chosen at construction. The outermost instance builds each inner instance itself while
 * composing, and all of them are tied to the same activity. Only the innermost reads activity
 * state, passing its current selection to the native ad section. Modes other than 0 and 1 all take
 * the themed branch.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.theme.ScreenSurfaceKt;

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.HowToUseActivity;

import app.theme.AppThemeKt;
import app.ui.compose.ComposeUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Modes nest: 2 wraps mode 1 in AppTheme, 1 wraps mode 0 in ScreenSurface, and 0 shows the native ad
 * section.
 */
public final class HowToUseScreenContent implements Function2 {
    /**
     * Selects the branch in invoke; there is no range check, because default takes every value
     * except 0 and 1.
     */
    public final int mode;
    public final HowToUseActivity activity;

    public HowToUseScreenContent(HowToUseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerImpl = (Composer) composer;
        HowToUseActivity howToUseActivity = this.activity;
        switch (this.mode) {
            case 0:
                int intValue = ((Number) changed).intValue();
                // Only an argument whose low two bits equal 2, with getSkipping() true, goes to
                // skipToGroupEnd() instead of emitting.
                if ((intValue & 3) != 2 || !composerImpl.getSkipping()) {
                    // selectedChoice is read when this branch runs, so the section receives
                    // whatever the activity holds at that moment.
                    ComposeUtilsKt.showNativeAdSection(howToUseActivity.selectedChoice, composerImpl, 0);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            case 1:
                int intValue2 = ((Number) changed).intValue();
                if ((intValue2 & 3) != 2 || !composerImpl.getSkipping()) {
                    // The mode-0 instance is rebuilt on each pass but passed under the same key,
                    // so the remembered lambda stays the one the surface composes.
                    ScreenSurfaceKt.ScreenSurface((Function2) ComposableLambdaKt.rememberComposableLambda(1337389992, true, new HowToUseScreenContent(howToUseActivity, 0), composerImpl, 54), composerImpl, 0);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            default:
                int intValue3 = ((Number) changed).intValue();
                if ((intValue3 & 3) != 2 || !composerImpl.getSkipping()) {
                    AppThemeKt.AppTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(-730827251, true, new HowToUseScreenContent(howToUseActivity, 1), composerImpl, 54), composerImpl, 384);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
