/*
 * Produces Compose content for both the data usage and onboarding activities through one Function2
 * type, with the branch fixed by a mode set at construction. Outer branches build fresh instances
 * of this class for the next inner mode during composition, and all of them share one activity
 * reference. Each branch emits or skips, then returns Unit.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.theme.ScreenSurfaceKt;

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.DataUsageActivity;
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.OnBoardingActivity;
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.DataUsageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.datausage.DataUsageUi;
import app.theme.AppThemeKt;
import app.layout.constraint.OnBoardingDefaults;

/**
 * Modes nest: 2 wraps mode 1 in AppTheme, 1 wraps mode 0 in ScreenSurface, and 0 draws the data usage
 * screen. Any other mode draws onboarding instead.
 */
public final class DataUsageScreenContent implements Function2 {
    /**
     * Modes 0 to 2 need the activity to be a DataUsageActivity, and any other value needs an
     * OnBoardingActivity; the wrong pairing throws ClassCastException in invoke.
     */
    public final int mode;
    /**
     * Kept as the shared base type so one class serves both activities; every use casts it first.
     */
    public final BaseSpeedTestActivity activity;

    public DataUsageScreenContent(BaseSpeedTestActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerImpl = (Composer) composer;
        BaseSpeedTestActivity baseSpeedTestActivity = this.activity;
        switch (this.mode) {
            case 0:
                int intValue = ((Number) changed).intValue();
                // Content is emitted unless the low two bits of the int argument equal 2 and
                // getSkipping() returns true. For example 6 & 3 = 2 can take the skipToGroupEnd()
                // path, while 7 & 3 = 3 always emits.
                if ((intValue & 3) != 2 || !composerImpl.getSkipping()) {
                    // The view model is fetched from the activity's holder at each emission, not
                    // captured when this instance was built.
                    DataUsageUi.DataUsageScreen((DataUsageViewModel) ((DataUsageActivity) baseSpeedTestActivity).viewModel.getValue(), composerImpl, 0);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            case 1:
                int intValue2 = ((Number) changed).intValue();
                if ((intValue2 & 3) != 2 || !composerImpl.getSkipping()) {
                    // A new mode-0 instance is created on every pass, but rememberComposableLambda
                    // keys the remembered lambda by its first argument, so the surface keeps one
                    // content lambda.
                    ScreenSurfaceKt.ScreenSurface((Function2) ComposableLambdaKt.rememberComposableLambda(-510470038, true, new DataUsageScreenContent((DataUsageActivity) baseSpeedTestActivity, 0), composerImpl, 54), composerImpl, 0);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            case 2:
                int intValue3 = ((Number) changed).intValue();
                if ((intValue3 & 3) != 2 || !composerImpl.getSkipping()) {
                    AppThemeKt.AppTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(502617487, true, new DataUsageScreenContent((DataUsageActivity) baseSpeedTestActivity, 1), composerImpl, 54), composerImpl, 384);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            default:
                int intValue4 = ((Number) changed).intValue();
                if ((intValue4 & 3) != 2 || !composerImpl.getSkipping()) {
                    OnBoardingActivity onBoardingActivity = (OnBoardingActivity) baseSpeedTestActivity;
                    // The event is logged each time this branch emits, so a recomposition that is
                    // not skipped logs it again.
                    onBoardingActivity.getFirebaseEvents().logEvent("OnBoardingActivity_Created");
                    // Here the theme gets the static OnBoardingDefaults.content directly, not a
                    // remembered lambda built from this class.
                    AppThemeKt.AppTheme(false, false, OnBoardingDefaults.content, composerImpl, 384);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
