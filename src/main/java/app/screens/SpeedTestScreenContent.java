package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.theme.ScreenSurfaceKt;

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SpeedTestActivity;
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.speedtest.ui2.ScreenHelpers;

import app.theme.AppThemeKt;

/** Composable body for the speed test screen; the case index picks the content, its surface or its theme wrapper. */
public final class SpeedTestScreenContent implements Function2 {
    public final SpeedTestActivity activity;
    public final int caseIndex;

    public SpeedTestScreenContent(SpeedTestActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composable, Object changed) {

        // The default case wraps case 1 in AppTheme.Theme, and case 1 hands a new case 0 instance
        // to ScreenSurface. Indexes other than 0 and 1 take the default.
        switch (caseIndex) {

            case 0:

                // When the second argument's low two bits are 2 (for example 6 & 3 = 2) and
                // getSkipping() is true, only skipToGroupEnd() runs.
                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {

                    ((Composer) composable).skipToGroupEnd();

                } else {

                    final SpeedTestActivity speedTestActivity = this.activity;

                    // Unlike the other screens, this one takes its view model from getViewModel()
                    // rather than the delegate field.
                    final SpeedTestViewModel speedTestViewModel = speedTestActivity.getViewModel();

                    ScreenHelpers.SpeedTestScreen(speedTestViewModel, ((Composer) composable), 0);

                }

                return Unit.INSTANCE;

            case 1:

                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {

                    ((Composer) composable).skipToGroupEnd();

                } else {

                    final SpeedTestActivity speedTestActivity = this.activity;

                    final Composer composer = (Composer) composable;

                    ScreenSurfaceKt.ScreenSurface((Function2) ComposableLambdaKt.rememberComposableLambda(356237606, true, new SpeedTestScreenContent(speedTestActivity, 0), ((Composer) composable), 54), ((Composer) composable), 0);

                }

                return Unit.INSTANCE;

            default:

                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {

                    ((Composer) composable).skipToGroupEnd();

                } else {

                    final SpeedTestActivity speedTestActivity = this.activity;

                    AppThemeKt.AppTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(1369325131, true, new SpeedTestScreenContent(speedTestActivity, 1), ((Composer) composable), 54), ((Composer) composable), 384);

                }

                return Unit.INSTANCE;

        }

    }

}
