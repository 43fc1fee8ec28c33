package app.screens;

import Q.A;
import Q.b1_2;
import Q.y_2;

import T.r_2;

import b0.b_2;

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SimInfoActivity;
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SimInfoViewModel;

import app.ui4.AdHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import w3.AppTheme;

/** Composable body for the SIM info screen; the case index picks the content, its surface or its theme wrapper. */
public final class SimInfoScreenContent implements Function2 {
    public final SimInfoActivity activity;
    public final int caseIndex;

    public SimInfoScreenContent(SimInfoActivity activity, int caseIndex) { this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composable, Object imeVisible) {
        // The default case wraps case 1 in AppTheme.Theme, and case 1 passes a new case 0 instance
        // to b1_2.a. Other indexes fall to the default.
        switch (caseIndex) {
            case 0:
                // If the low two bits of the second argument equal 2 and y() is true, only N() is
                // called.
                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {
                    ((r_2) composable).N();
                } else {
                    final SimInfoActivity activity = this.activity;
                    // Only the view model, read from the delegate, and the composer are passed;
                    // the activity itself is not handed on.
                    AdHelper.SimInfoRoute(((SimInfoViewModel) activity.viewModelDelegate.getValue()), ((r_2) composable), 0);
                }
                return Unit.INSTANCE;
            case 1:
                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {
                    ((r_2) composable).N();
                } else {
                    final SimInfoActivity activity = this.activity;
                    final r_2 composer = ((r_2) composable);
                    b1_2.a(androidx.compose.foundation.layout.c_2.c, null, ((y_2) composer.l(A.a)).n, 0L, 0.0F, 0.0F, null, b_2.c((-359462514), new SimInfoScreenContent(activity, 0), composer), ((r_2) (composable)), 12582918, 122);
                }
                return Unit.INSTANCE;
            default:
                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {
                    ((r_2) composable).N();
                } else {
                    final SimInfoActivity activity = this.activity;
                    AppTheme.Theme(false, false, b_2.c((-1876696781), new SimInfoScreenContent(activity, 1), ((r_2) (composable))), ((r_2) (composable)), 384);
                }
                return Unit.INSTANCE;
        }

    }
}
