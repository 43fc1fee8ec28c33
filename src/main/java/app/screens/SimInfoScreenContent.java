package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.theme.ScreenSurfaceKt;

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SimInfoActivity;
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SimInfoViewModel;

import app.ui.compose3.AppOpenManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.AppThemeKt;

/** Composable body for the SIM info screen; the case index picks the content, its surface or its theme wrapper. */
public final class SimInfoScreenContent implements Function2 {
    public final SimInfoActivity activity;
    public final int caseIndex;

    public SimInfoScreenContent(SimInfoActivity activity, int caseIndex) { this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composable, Object changed) {
        // The default case wraps case 1 in AppTheme.Theme, and case 1 passes a new case 0 instance
        // to ScreenSurface. Other indexes fall to the default.
        switch (caseIndex) {
            case 0:
                // If the low two bits of the second argument equal 2 and getSkipping() is true,
                // only skipToGroupEnd() is called.
                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {
                    ((Composer) composable).skipToGroupEnd();
                } else {
                    final SimInfoActivity activity = this.activity;
                    // Only the view model, read from the delegate, and the composer are passed;
                    // the activity itself is not handed on.
                    AppOpenManager.SimInfoScreen(((SimInfoViewModel) activity.viewModelDelegate.getValue()), ((Composer) composable), 0);
                }
                return Unit.INSTANCE;
            case 1:
                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {
                    ((Composer) composable).skipToGroupEnd();
                } else {
                    final SimInfoActivity activity = this.activity;
                    final Composer composer = (Composer) composable;
                    ScreenSurfaceKt.ScreenSurface((Function2) ComposableLambdaKt.rememberComposableLambda(-359462514, true, new SimInfoScreenContent(activity, 0), composer, 54), ((Composer) composable), 0);
                }
                return Unit.INSTANCE;
            default:
                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {
                    ((Composer) composable).skipToGroupEnd();
                } else {
                    final SimInfoActivity activity = this.activity;
                    AppThemeKt.AppTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(-1876696781, true, new SimInfoScreenContent(activity, 1), ((Composer) composable), 54), ((Composer) composable), 384);
                }
                return Unit.INSTANCE;
        }

    }
}
