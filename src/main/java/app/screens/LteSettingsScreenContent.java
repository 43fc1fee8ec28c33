/*
 * Supplies the LTE settings activity's Compose content through one Function2 type, picking a
 * branch by a mode set at construction. Outer branches create inner instances of this class during
 * composition and remember them as lambdas, all sharing the one activity. Only the innermost
 * reaches activity state, by reading its view model. Any mode besides 0 and 1 runs the themed
 * branch.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.theme.ScreenSurfaceKt;

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.LteSettingsActivity;
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.LteSettingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.speedtest.ui2.ScreenHelpers;
import app.theme.AppThemeKt;

/**
 * Modes nest: 2 wraps mode 1 in AppTheme, 1 wraps mode 0 in ScreenSurface, and 0 draws the LTE settings
 * screen.
 */
public final class LteSettingsScreenContent implements Function2 {
    /**
     * Read only in invoke's switch; 0 and 1 pick their own branches and all other values fall to
     * default.
     */
    public final int mode;
    public final LteSettingsActivity activity;

    public LteSettingsScreenContent(LteSettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerImpl = (Composer) composer;
        LteSettingsActivity lteSettingsActivity = this.activity;
        switch (this.mode) {
            case 0:
                int intValue = ((Number) changed).intValue();
                // Only an argument with low two bits equal to 2, with getSkipping() also true,
                // takes the skipToGroupEnd() path.
                if ((intValue & 3) != 2 || !composerImpl.getSkipping()) {
                    // The view model is looked up through the activity's holder on every emission
                    // and cast to LteSettingViewModel, so a value of another type there throws
                    // ClassCastException.
                    ScreenHelpers.LteSettingsScreen((LteSettingViewModel) lteSettingsActivity.viewModel.getValue(), composerImpl, 0);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            case 1:
                int intValue2 = ((Number) changed).intValue();
                if ((intValue2 & 3) != 2 || !composerImpl.getSkipping()) {
                    ScreenSurfaceKt.ScreenSurface((Function2) ComposableLambdaKt.rememberComposableLambda(-1410558952, true, new LteSettingsScreenContent(lteSettingsActivity, 0), composerImpl, 54), composerImpl, 0);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            default:
                int intValue3 = ((Number) changed).intValue();
                if ((intValue3 & 3) != 2 || !composerImpl.getSkipping()) {
                    // The mode-1 instance is created anew on each pass, but the fixed key keeps
                    // one remembered lambda for the theme's content.
                    AppThemeKt.AppTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(-892209475, true, new LteSettingsScreenContent(lteSettingsActivity, 1), composerImpl, 54), composerImpl, 384);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
