package app.screens;

import Q.b1_2;

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.DataUsageActivity;
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.OnBoardingActivity;
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.DataUsageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.datausage.DataUsageUi;
import app.theme.AppThemeKt;

/**
 * Modes nest: 2 wraps mode 1 in AppTheme, 1 wraps mode 0 in b1_2.a, and 0 draws the data usage
 * screen. Any other mode draws onboarding instead.
 */
public final class DataUsageScreenContent implements Function2 {
    public final int mode;
    public final BaseSpeedTestActivity activity;

    /**
     * Modes 0 to 2 cast the activity to DataUsageActivity and other modes cast it to
     * OnBoardingActivity, so a mismatched pair fails with ClassCastException.
     */
    public DataUsageScreenContent(BaseSpeedTestActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.r_2 composerImpl = (T.r_2) obj;
        int i = this.mode;
        BaseSpeedTestActivity baseSpeedTestActivity = this.activity;
        switch (i) {
            case 0:
                int intValue = ((Number) obj2).intValue();
                // Content is emitted unless the low two bits of the int argument equal 2 and y()
                // returns true. For example 6 & 3 = 2 can take the N() path, while 7 & 3 = 3
                // always emits.
                if ((intValue & 3) != 2 || !composerImpl.y()) {
                    int i2 = DataUsageActivity.INITIAL_VALUE;
                    DataUsageUi.DataUsageScreen((DataUsageViewModel) ((DataUsageActivity) baseSpeedTestActivity).viewModel.getValue(), composerImpl, 0);
                    break;
                } else {
                    composerImpl.N();
                    break;
                }
            case 1:
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composerImpl.y()) {
                    b1_2.a(androidx.compose.foundation.layout.c_2.c, null, ((Q.y_2) composerImpl.l(Q.A.a)).n, 0L, 0.0f, 0.0f, null, b0.b_2.c(-510470038, new DataUsageScreenContent((DataUsageActivity) baseSpeedTestActivity, 0), composerImpl), composerImpl, 12582918, 122);
                    break;
                } else {
                    composerImpl.N();
                    break;
                }
            case 2:
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) != 2 || !composerImpl.y()) {
                    AppThemeKt.AppTheme(false, false, b0.b_2.c(502617487, new DataUsageScreenContent((DataUsageActivity) baseSpeedTestActivity, 1), composerImpl), composerImpl, 384);
                    break;
                } else {
                    composerImpl.N();
                    break;
                }
            default:
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) != 2 || !composerImpl.y()) {
                    OnBoardingActivity onBoardingActivity = (OnBoardingActivity) baseSpeedTestActivity;
                    // Logged on every pass that emits content, not just once per activity.
                    onBoardingActivity.getAnalyticsLogger().logEvent("OnBoardingActivity_Created");
                    AppThemeKt.AppTheme(false, false, OnBoardingDefaults.content, composerImpl, 384);
                    break;
                } else {
                    composerImpl.N();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
