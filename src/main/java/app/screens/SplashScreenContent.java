package app.screens;

import Q.b1_2;

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SplashActivity;
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SplashViewModel;

import app.theme.AppThemeKt;
import app.ui.ActionRunner;
import app.ui.support.AppHelpers;
import app.speedtest.ui2.ScreenHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Modes nest: 2 wraps mode 1 in AppTheme, 1 wraps mode 0 in b1_2.a, and 0 draws the splash
 * content.
 */
public final class SplashScreenContent implements Function2 {
    public final int mode;
    public final SplashActivity activity;

    public SplashScreenContent(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T.r_2 composerImpl = (T.r_2) obj;
        int i = this.mode;
        SplashActivity splashActivity = this.activity;
        switch (i) {
            case 0:
                int intValue = ((Number) obj2).intValue();
                // Only low bits equal to 2 together with y() returning true lead to N(); any other
                // int emits the splash.
                if ((intValue & 3) != 2 || !composerImpl.y()) {
                    int i2 = SplashActivity.DEFAULT_MODE;
                    SplashViewModel viewModel = splashActivity.getViewModel();
                    // Reuse the remembered action unless the activity instance changed
                    composerImpl.S(804072337);
                    boolean changed = composerImpl.i(splashActivity);
                    Object remembered = composerImpl.I();
                    // A new ActionRunner is stored when the activity differs or nothing was
                    // remembered yet, so the action follows the current activity.
                    if (changed || remembered == T.m_2.a) {
                        remembered = new ActionRunner(splashActivity, 11);
                        composerImpl.c0(remembered);
                    }
                    Function0 action = (Function0) remembered;
                    // Pairs with the S(804072337) call above; keep the remembered lookup between
                    // the two.
                    composerImpl.q(false);
                    // SplashContent gets the remembered action, and both helpers get the same view
                    // model in this order.
                    AppHelpers.SplashContent(viewModel, action, composerImpl, 0);
                    ScreenHelpers.SplashScreen(splashActivity.getViewModel(), composerImpl, 0);
                    break;
                } else {
                    composerImpl.N();
                    break;
                }
            case 1:
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composerImpl.y()) {
                    b1_2.a(androidx.compose.foundation.layout.c_2.c, null, ((Q.y_2) composerImpl.l(Q.A.a)).n, 0L, 0.0f, 0.0f, null, b0.b_2.c(-351911992, new SplashScreenContent(splashActivity, 0), composerImpl), composerImpl, 12582918, 122);
                    break;
                } else {
                    composerImpl.N();
                    break;
                }
            default:
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) != 2 || !composerImpl.y()) {
                    AppThemeKt.AppTheme(false, false, b0.b_2.c(1304607917, new SplashScreenContent(splashActivity, 1), composerImpl), composerImpl, 384);
                    break;
                } else {
                    composerImpl.N();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
