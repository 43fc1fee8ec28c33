package app.screens;

import C3.ActionRunner;

import Q.A;
import Q.b1_2;
import Q.y_2;

import T.m_2;
import T.r_2;

import b0.b_2;

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.PremiumActivity;
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.PremiumViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.speedtest.ui2.ScreenHelpers;

import w3.AppTheme;

/** Composable body for the premium screen; the case index picks the content, its surface or its theme wrapper. */
public final class PremiumScreenContent implements Function2 {
    public final PremiumActivity activity;
    public final int caseIndex;

    public PremiumScreenContent(PremiumActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composable, Object imeVisible) {
        // The cases chain. The default case puts case 1 inside AppTheme.Theme, and case 1 hands a
        // new case 0 instance to b1_2.a. Any index other than 0 or 1 runs the default case.
        switch (caseIndex) {
            case 0:
                // When the low two bits of the second argument equal 2 (for example 6 & 3 = 2) and
                // y() returns true, only N() runs and no content is built.
                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {
                    ((r_2) composable).N();
                } else {
                    final PremiumActivity premiumactivity = this.activity;
                    final PremiumViewModel premiumviewmodel = (PremiumViewModel) premiumactivity.viewModelDelegate.getValue();
                    ((r_2) (composable)).S(-1022137264);
                    final r_2 composer = ((r_2) composable);
                    boolean flag = composer.i(premiumactivity);
                    Object remembered = composer.I();
                    // A new ActionRunner is stored with c0 only when i(activity) is true or I()
                    // returned m_2.a. Otherwise the stored instance is reused, so the callback is
                    // created once rather than on every pass.
                    if(flag || remembered == m_2.a) {
                        remembered = new ActionRunner(premiumactivity, 9);
                        composer.c0(remembered);
                    }
                    final Function0 function0 = (Function0) remembered;
                    composer.q(false);
                    ScreenHelpers.PremiumScreen(premiumviewmodel, function0, ((r_2) (composable)), 0);
                }
                return Unit.INSTANCE;
            case 1:
                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {
                    ((r_2) composable).N();
                } else {
                    final PremiumActivity premiumactivity = this.activity;
                    final r_2 composer = ((r_2) composable);
                    b1_2.a(androidx.compose.foundation.layout.c_2.c, null, ((y_2) composer.l(A.a)).n, 0L, 0.0F, 0.0F, null, b_2.c((1391148074), new PremiumScreenContent(premiumactivity, 0), ((r_2) (composable))), ((r_2) (composable)), 12582918, 122);
                }
                return Unit.INSTANCE;
            default:
                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {
                    ((r_2) composable).N();
                } else {
                    final PremiumActivity premiumactivity = this.activity;
                    AppTheme.Theme(false, false, b_2.c((-126086193), new PremiumScreenContent(premiumactivity, 1), ((r_2) (composable))), ((r_2) (composable)), 384);
                }
                return Unit.INSTANCE;
        }
    }
}
