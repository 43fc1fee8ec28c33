package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.theme.ScreenSurfaceKt;

import app.ui.ActionRunner;

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.PremiumActivity;
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.PremiumViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.speedtest.ui2.ScreenHelpers;

import app.theme.AppThemeKt;

/** Composable body for the premium screen; the case index picks the content, its surface or its theme wrapper. */
public final class PremiumScreenContent implements Function2 {
    public final PremiumActivity activity;
    public final int caseIndex;

    public PremiumScreenContent(PremiumActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composable, Object changed) {
        // The cases chain. The default case puts case 1 inside AppTheme.Theme, and case 1 hands a
        // new case 0 instance to ScreenSurface. Any index other than 0 or 1 runs the default case.
        switch (caseIndex) {
            case 0:
                // When the low two bits of the second argument equal 2 (for example 6 & 3 = 2) and
                // getSkipping() returns true, only skipToGroupEnd() runs and no content is built.
                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {
                    ((Composer) composable).skipToGroupEnd();
                } else {
                    final PremiumActivity premiumactivity = this.activity;
                    final PremiumViewModel premiumviewmodel = (PremiumViewModel) premiumactivity.viewModelDelegate.getValue();
                    ((Composer) composable).startReplaceGroup(-1022137264);
                    final Composer composer = (Composer) composable;
                    boolean flag = composer.changedInstance(premiumactivity);
                    Object remembered = composer.rememberedValue();
                    // A new ActionRunner is stored only when changedInstance(activity) is true or
                    // rememberedValue() returned Composer.Empty. Otherwise the stored instance is
                    // reused, so the callback is created once rather than on every pass.
                    if(flag || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ActionRunner(9, premiumactivity);
                        composer.updateRememberedValue(remembered);
                    }
                    final Function0 function0 = (Function0) remembered;
                    composer.endReplaceGroup();
                    ScreenHelpers.PremiumScreen(premiumviewmodel, function0, ((Composer) composable), 0);
                }
                return Unit.INSTANCE;
            case 1:
                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {
                    ((Composer) composable).skipToGroupEnd();
                } else {
                    final PremiumActivity premiumactivity = this.activity;
                    final Composer composer = (Composer) composable;
                    ScreenSurfaceKt.ScreenSurface((Function2) ComposableLambdaKt.rememberComposableLambda(1391148074, true, new PremiumScreenContent(premiumactivity, 0), ((Composer) composable), 54), ((Composer) composable), 0);
                }
                return Unit.INSTANCE;
            default:
                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {
                    ((Composer) composable).skipToGroupEnd();
                } else {
                    final PremiumActivity premiumactivity = this.activity;
                    AppThemeKt.AppTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(-126086193, true, new PremiumScreenContent(premiumactivity, 1), ((Composer) composable), 54), ((Composer) composable), 384);
                }
                return Unit.INSTANCE;
        }
    }
}
