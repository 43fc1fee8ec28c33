package app.screens;

import Q.A;
import Q.b1_2;
import Q.y_2;

import T.r_2;

import b0.b_2;

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SignalStrengthActivity;
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SignalStrengthViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import t6.ConstraintHelper;

import w3.AppTheme;

/** Composable body for the signal strength screen; the case index picks the content, its surface or its theme wrapper. */
public final class SignalStrengthScreenContent implements Function2 {
    public final SignalStrengthActivity activity;
    public final int caseIndex;

    public SignalStrengthScreenContent(SignalStrengthActivity activity, int caseIndex) { this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composable, Object imeVisible) {
        // The default case puts case 1 inside AppTheme.Theme, and case 1 passes a new case 0
        // instance to b1_2.a. Indexes other than 0 and 1 take the default path.
        switch (caseIndex) {
            case 0:
                // With the second argument's low two bits at 2 (for example 2 or 6) and y() true,
                // N() runs instead of the content.
                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {
                    ((r_2) composable).N();
                } else {
                    // The view model is read from the activity's delegate each time this branch
                    // runs; it is not held in a field.
                    final SignalStrengthViewModel signalstrengthviewmodel = (SignalStrengthViewModel) activity.viewModelDelegate.getValue();
                    ConstraintHelper.SignalStrengthScreen(signalstrengthviewmodel, ((r_2) composable), 0);
                }
                return Unit.INSTANCE;
            case 1:
                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {
                    ((r_2) composable).N();
                } else {
                    final SignalStrengthActivity signalStrengthActivity = this.activity;
                    final r_2 composer = ((r_2) composable);
                    b1_2.a(androidx.compose.foundation.layout.c_2.c, null, ((y_2) composer.l(A.a)).n, 0L, 0.0F, 0.0F, null, b_2.c((1262181768), new SignalStrengthScreenContent(signalStrengthActivity, 0), ((r_2) (composable))), ((r_2) (composable)), 12582918, 122);
                }
                return Unit.INSTANCE;
            default:
                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {
                    ((r_2) composable).N();
                } else {
                    final SignalStrengthActivity signalStrengthActivity = this.activity;
                    AppTheme.Theme(false, false, b_2.c((628322413), new SignalStrengthScreenContent(signalStrengthActivity, 1), ((r_2) (composable))), ((r_2) (composable)), 384);
                }
                return Unit.INSTANCE;
        }

    }
}
