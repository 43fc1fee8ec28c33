package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.theme.ScreenSurfaceKt;

import app.ui.compose3.AppOpenManager;

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SettingsActivity;
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.AppThemeKt;

/** Composable body for the settings screen; the case index picks the content, its surface or its theme wrapper. */
public final class SettingsScreenContent implements Function2 {
    public final SettingsActivity activity;
    public final int caseIndex;

    public SettingsScreenContent(SettingsActivity activity, int caseIndex) { this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composable, Object changed) {
        // The cases chain. The default case puts case 1 inside AppTheme.Theme, and case 1 hands a
        // new case 0 instance to ScreenSurface. Indexes other than 0 and 1 run the default case.
        switch (caseIndex) {
            case 0:
                // If the low two bits of the second argument are 2 and getSkipping() is true, only
                // skipToGroupEnd() is called and nothing is emitted.
                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {
                    ((Composer) composable).skipToGroupEnd();
                } else {
                    final SettingsActivity activity = this.activity;
                    // The settings layout reads the view model from the delegate.
                    AppOpenManager.SettingsScreen(((SettingsViewModel) activity.viewModelDelegate.getValue()), ((Composer) composable), 0);
                }
                return Unit.INSTANCE;
            case 1:
                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {
                    ((Composer) composable).skipToGroupEnd();
                } else {
                    final SettingsActivity activity = this.activity;
                    final Composer composer = (Composer) composable;
                    ScreenSurfaceKt.ScreenSurface((Function2) ComposableLambdaKt.rememberComposableLambda(1914580872, true, new SettingsScreenContent(activity, 0), ((Composer) composable), 54), ((Composer) composable), 0);
                }
                return Unit.INSTANCE;
            default:
                if (((((Number) changed).intValue() & 3) == 2 && ((Composer) composable).getSkipping())) {
                    ((Composer) composable).skipToGroupEnd();
                } else {
                    final SettingsActivity activity = this.activity;
                    AppThemeKt.AppTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(-153636371, true, new SettingsScreenContent(activity, 1), ((Composer) composable), 54), ((Composer) composable), 384);
                }
                return Unit.INSTANCE;
        }
    }
}
