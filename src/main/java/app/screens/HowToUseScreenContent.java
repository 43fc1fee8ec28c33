package app.screens;

import Q.b1_2;

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.HowToUseActivity;

import app.theme.AppThemeKt;
import app.ui.compose.ComposeUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Modes nest: 2 wraps mode 1 in AppTheme, 1 wraps mode 0 in b1_2.a, and 0 shows the native ad
 * section.
 */
public final class HowToUseScreenContent implements Function2 {
    public final int mode;
    public final HowToUseActivity activity;

    public HowToUseScreenContent(HowToUseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.r_2 composerImpl = (T.r_2) obj;
        int i = this.mode;
        HowToUseActivity howToUseActivity = this.activity;
        switch (i) {
            case 0:
                int intValue = ((Number) obj2).intValue();
                // Only an argument whose low two bits equal 2, with y() true, goes to N() instead
                // of emitting.
                if ((intValue & 3) != 2 || !composerImpl.y()) {
                    // Reads the activity's selectedChoice on each emitting pass, so later changes
                    // to it are picked up.
                    ComposeUtilsKt.showNativeAdSection(howToUseActivity.selectedChoice, 0, composerImpl);
                    break;
                } else {
                    composerImpl.N();
                    break;
                }
            case 1:
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composerImpl.y()) {
                    b1_2.a(androidx.compose.foundation.layout.c_2.c, null, ((Q.y_2) composerImpl.l(Q.A.a)).n, 0L, 0.0f, 0.0f, null, b0.b_2.c(1337389992, new HowToUseScreenContent(howToUseActivity, 0), composerImpl), composerImpl, 12582918, 122);
                    break;
                } else {
                    composerImpl.N();
                    break;
                }
            default:
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) != 2 || !composerImpl.y()) {
                    AppThemeKt.AppTheme(false, false, b0.b_2.c(-730827251, new HowToUseScreenContent(howToUseActivity, 1), composerImpl), composerImpl, 384);
                    break;
                } else {
                    composerImpl.N();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
