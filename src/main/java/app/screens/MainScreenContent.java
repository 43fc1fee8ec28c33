/*
 * Assembles the main activity's Compose screen from several layers, with the mode chosen at
 * construction deciding whether an instance draws those layers or wraps an inner instance. The
 * activity's view model is the shared state: on each emission its visibility flags decide whether
 * the ad and helper layers appear. Outer branches create their inner instance during composition
 * and pass the same activity down.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.theme.ScreenSurfaceKt;

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.MainActivity;

import app.speedtest.ui.AppIcons;
import app.speedtest.ui.ComposeUtils;
import app.theme.AppThemeKt;
import app.ui.AdHelper;
import app.ui.support.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Modes nest: 2 wraps mode 1 in AppTheme, 1 wraps mode 0 in ScreenSurface, and 0 draws the main screen
 * layers.
 */
public final class MainScreenContent implements Function2 {
    public final int mode;
    public final MainActivity activity;

    /**
     * Mode comes before the activity here, the reverse of the other activity-based screen content
     * classes in this package.
     */
    public MainScreenContent(int mode, MainActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerImpl = (Composer) composer;
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                int intValue = ((Number) changed).intValue();
                // Emits unless the low two bits are 2 and getSkipping() is true. Layers follow in
                // this order: icons, optional ad, main screen, optional helper.
                if ((intValue & 3) != 2 || !composerImpl.getSkipping()) {
                    AppIcons.Content(composerImpl, 0);
                    // The optional ad sits in a replace group, so when isAdVisible flips, its
                    // appearing or disappearing does not disturb how the main screen after it is
                    // matched across recompositions.
                    composerImpl.startReplaceGroup(-327868614);
                    if (((Boolean) mainActivity.getViewModel().isAdVisible.getValue()).booleanValue()) {
                        AdHelper.MainScreen(mainActivity.getViewModel(), composerImpl, 0);
                    }
                    composerImpl.endReplaceGroup();
                    // The main screen is emitted on every pass that is not skipped, whatever the
                    // two flags hold.
                    ComposeUtils.MainScreen(mainActivity.getViewModel(), composerImpl, 0);
                    // The helper layer comes last and has no group of its own, so toggling
                    // isHelperVisible affects nothing emitted after it in this block.
                    if (((Boolean) mainActivity.getViewModel().isHelperVisible.getValue()).booleanValue()) {
                        AppHelpers.MainScreenContent(mainActivity.getViewModel(), composerImpl, 0);
                    }
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            case 1:
                int intValue2 = ((Number) changed).intValue();
                if ((intValue2 & 3) != 2 || !composerImpl.getSkipping()) {
                    ScreenSurfaceKt.ScreenSurface((Function2) ComposableLambdaKt.rememberComposableLambda(-942395192, true, new MainScreenContent(0, mainActivity), composerImpl, 54), composerImpl, 0);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            default:
                int intValue3 = ((Number) changed).intValue();
                if ((intValue3 & 3) != 2 || !composerImpl.getSkipping()) {
                    AppThemeKt.AppTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(1110763565, true, new MainScreenContent(1, mainActivity), composerImpl, 54), composerImpl, 384);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
