package app.screens;

import Q.b1_2;

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.MainActivity;

import app.speedtest.ui.AppIcons;
import app.speedtest.ui.ComposeUtils;
import app.theme.AppThemeKt;
import app.ui4.AdHelper;
import app.ui.support.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Modes nest: 2 wraps mode 1 in AppTheme, 1 wraps mode 0 in b1_2.a, and 0 draws the main screen
 * layers.
 */
public final class MainScreenContent implements Function2 {
    public final int mode;
    public final MainActivity activity;

    /**
     * Takes mode before activity, the reverse of the other screen content classes.
     */
    public MainScreenContent(int mode, MainActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.r_2 composerImpl = (T.r_2) obj;
        int i = this.mode;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                int intValue = ((Number) obj2).intValue();
                // Emits unless the low two bits are 2 and y() is true. Layers follow in this
                // order: icons, optional ad, main screen, optional helper.
                if ((intValue & 3) != 2 || !composerImpl.y()) {
                    AppIcons.Content(0, composerImpl);
                    // The conditional ad call sits between this S call and q(false) below; keep
                    // the three together.
                    composerImpl.S(-327868614);
                    int i2 = MainActivity.INITIAL_VALUE;
                    if (((Boolean) mainActivity.getViewModel().isAdVisible.getValue()).booleanValue()) {
                        AdHelper.MainScreen(mainActivity.getViewModel(), composerImpl, 0);
                    }
                    composerImpl.q(false);
                    ComposeUtils.MainScreen(mainActivity.getViewModel(), composerImpl, 0);
                    // Both visibility flags are read again on every emitting pass.
                    if (((Boolean) mainActivity.getViewModel().isHelperVisible.getValue()).booleanValue()) {
                        AppHelpers.MainScreenContent(mainActivity.getViewModel(), composerImpl, 0);
                    }
                    break;
                } else {
                    composerImpl.N();
                    break;
                }
            case 1:
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composerImpl.y()) {
                    b1_2.a(androidx.compose.foundation.layout.c_2.c, null, ((Q.y_2) composerImpl.l(Q.A.a)).n, 0L, 0.0f, 0.0f, null, b0.b_2.c(-942395192, new MainScreenContent(0, mainActivity), composerImpl), composerImpl, 12582918, 122);
                    break;
                } else {
                    composerImpl.N();
                    break;
                }
            default:
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) != 2 || !composerImpl.y()) {
                    AppThemeKt.AppTheme(false, false, b0.b_2.c(1110763565, new MainScreenContent(1, mainActivity), composerImpl), composerImpl, 384);
                    break;
                } else {
                    composerImpl.N();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
