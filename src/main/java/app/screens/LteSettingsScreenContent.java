package app.screens;

import Q.b1_2;

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.LteSettingsActivity;
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.LteSettingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.speedtest.ui2.ScreenHelpers;
import app.theme.AppThemeKt;

/**
 * Modes nest: 2 wraps mode 1 in AppTheme, 1 wraps mode 0 in b1_2.a, and 0 draws the LTE settings
 * screen.
 */
public final class LteSettingsScreenContent implements Function2 {
    public final int mode;
    public final LteSettingsActivity activity;

    public LteSettingsScreenContent(LteSettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.r_2 composerImpl = (T.r_2) obj;
        int i = this.mode;
        LteSettingsActivity lteSettingsActivity = this.activity;
        switch (i) {
            case 0:
                int intValue = ((Number) obj2).intValue();
                // Only an argument with low two bits equal to 2, with y() also true, takes the N()
                // path.
                if ((intValue & 3) != 2 || !composerImpl.y()) {
                    int i2 = LteSettingsActivity.INITIAL_VALUE;
                    // The view model must be a LteSettingViewModel or this cast throws.
                    ScreenHelpers.LteSettingsScreen((LteSettingViewModel) lteSettingsActivity.viewModel.getValue(), composerImpl, 0);
                    break;
                } else {
                    composerImpl.N();
                    break;
                }
            case 1:
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composerImpl.y()) {
                    b1_2.a(androidx.compose.foundation.layout.c_2.c, null, ((Q.y_2) composerImpl.l(Q.A.a)).n, 0L, 0.0f, 0.0f, null, b0.b_2.c(-1410558952, new LteSettingsScreenContent(lteSettingsActivity, 0), composerImpl), composerImpl, 12582918, 122);
                    break;
                } else {
                    composerImpl.N();
                    break;
                }
            default:
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) != 2 || !composerImpl.y()) {
                    // A new inner instance is built each pass; only its mode differs from this
                    // one.
                    AppThemeKt.AppTheme(false, false, b0.b_2.c(-892209475, new LteSettingsScreenContent(lteSettingsActivity, 1), composerImpl), composerImpl, 384);
                    break;
                } else {
                    composerImpl.N();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
