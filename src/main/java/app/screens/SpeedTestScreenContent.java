package app.screens;

import Q.A;
import Q.b1_2;
import Q.y_2;

import T.r_2;

import b0.b_2;

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SpeedTestActivity;
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.speedtest.ui2.ScreenHelpers;

import w3.AppTheme;

/** Composable body for the speed test screen; the case index picks the content, its surface or its theme wrapper. */
public final class SpeedTestScreenContent implements Function2 {
    public final SpeedTestActivity activity;
    public final int caseIndex;

    public SpeedTestScreenContent(SpeedTestActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composable, Object imeVisible) {

        // The default case wraps case 1 in AppTheme.Theme, and case 1 hands a new case 0 instance
        // to b1_2.a. Indexes other than 0 and 1 take the default.
        switch (caseIndex) {

            case 0:

                // When the second argument's low two bits are 2 (for example 6 & 3 = 2) and y() is
                // true, only N() runs.
                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {

                    ((r_2) composable).N();

                } else {

                    final SpeedTestActivity speedTestActivity = this.activity;

                    int mode = SpeedTestActivity.DEFAULT_MODE;

                    // Unlike the other screens, this one takes its view model from getViewModel()
                    // rather than the delegate field.
                    final SpeedTestViewModel speedTestViewModel = speedTestActivity.getViewModel();

                    ScreenHelpers.SpeedTestScreen(speedTestViewModel, ((r_2) composable), 0);

                }

                return Unit.INSTANCE;

            case 1:

                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {

                    ((r_2) composable).N();

                } else {

                    final SpeedTestActivity speedTestActivity = this.activity;

                    final r_2 composer = ((r_2) composable);

                    b1_2.a(androidx.compose.foundation.layout.c_2.c, null, ((y_2) composer.l(A.a)).n, 0L, 0.0F, 0.0F, null, b_2.c((356237606), new SpeedTestScreenContent(speedTestActivity, 0), ((r_2) (composable))), ((r_2) (composable)), 12582918, 122);

                }

                return Unit.INSTANCE;

            default:

                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {

                    ((r_2) composable).N();

                } else {

                    final SpeedTestActivity speedTestActivity = this.activity;

                    AppTheme.Theme(false, false, b_2.c((1369325131), new SpeedTestScreenContent(speedTestActivity, 1), ((r_2) (composable))), ((r_2) (composable)), 384);

                }

                return Unit.INSTANCE;

        }

    }

}
