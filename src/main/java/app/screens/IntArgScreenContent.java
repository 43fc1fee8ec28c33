package app.screens;

import Q.b1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.speedtest.ui2.ScreenHelpers;
import app.theme.AppThemeKt;

/**
 * The int value is passed unchanged down the chain: modes 2 and 1 rebuild this class with it, and
 * mode 0 gives it to LanguageScreen.
 */
public final class IntArgScreenContent implements Function2 {
    public final int mode;
    public final int value;

    /**
     * Arguments come value first, then mode, so swapping them silently selects another branch.
     */
    public IntArgScreenContent(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.r_2 composerImpl = (T.r_2) obj;
        int i = this.mode;
        int i2 = this.value;
        switch (i) {
            case 0:
                int intValue = ((Number) obj2).intValue();
                // Emits unless the low two bits are 2 and y() is true; for example, 6 & 3 = 2.
                if ((intValue & 3) != 2 || !composerImpl.y()) {
                    ScreenHelpers.LanguageScreen(i2, 0, composerImpl);
                    break;
                } else {
                    composerImpl.N();
                    break;
                }
            case 1:
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composerImpl.y()) {
                    b1_2.a(androidx.compose.foundation.layout.c_2.c, null, ((Q.y_2) composerImpl.l(Q.A.a)).n, 0L, 0.0f, 0.0f, null, b0.b_2.c(2047399720, new IntArgScreenContent(i2, 0), composerImpl), composerImpl, 12582918, 122);
                    break;
                } else {
                    composerImpl.N();
                    break;
                }
            default:
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) != 2 || !composerImpl.y()) {
                    AppThemeKt.AppTheme(false, false, b0.b_2.c(-20817523, new IntArgScreenContent(i2, 1), composerImpl), composerImpl, 384);
                    break;
                } else {
                    composerImpl.N();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
