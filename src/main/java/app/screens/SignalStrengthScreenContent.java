package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.theme.ScreenSurfaceKt;

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SignalStrengthActivity;
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SignalStrengthViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import t6.SignalStrengthUi;

import app.theme.AppThemeKt;

/** Composable body for the signal strength screen; the case index picks the content, its surface or its theme wrapper. */
public final class SignalStrengthScreenContent implements Function2 {
    public final SignalStrengthActivity activity;
    public final int caseIndex;

    public SignalStrengthScreenContent(SignalStrengthActivity activity, int caseIndex) { this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composable, Object changed) {
        // The default case puts case 1 inside AppTheme.Theme, and case 1 passes a new case 0
        // instance to ScreenSurface. Indexes other than 0 and 1 take the default path.
        switch (caseIndex) {
            case 0:
                // With the second argument's low two bits at 2 (for example 2 or 6) and
                // getSkipping() true, skipToGroupEnd() runs instead of the content.
                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {
                    ((Composer) composable).skipToGroupEnd();
                } else {
                    // The view model is read from the activity's delegate each time this branch
                    // runs; it is not held in a field.
                    final SignalStrengthViewModel signalstrengthviewmodel = (SignalStrengthViewModel) activity.viewModelDelegate.getValue();
                    SignalStrengthUi.SignalStrengthScreen(signalstrengthviewmodel, ((Composer) composable), 0);
                }
                return Unit.INSTANCE;
            case 1:
                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {
                    ((Composer) composable).skipToGroupEnd();
                } else {
                    final SignalStrengthActivity signalStrengthActivity = this.activity;
                    final Composer composer = (Composer) composable;
                    ScreenSurfaceKt.ScreenSurface((Function2) ComposableLambdaKt.rememberComposableLambda(1262181768, true, new SignalStrengthScreenContent(signalStrengthActivity, 0), ((Composer) composable), 54), ((Composer) composable), 0);
                }
                return Unit.INSTANCE;
            default:
                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {
                    ((Composer) composable).skipToGroupEnd();
                } else {
                    final SignalStrengthActivity signalStrengthActivity = this.activity;
                    AppThemeKt.AppTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(628322413, true, new SignalStrengthScreenContent(signalStrengthActivity, 1), ((Composer) composable), 54), ((Composer) composable), 384);
                }
                return Unit.INSTANCE;
        }

    }
}
