package app.screens;

import Q.A;
import Q.b1_2;
import Q.y_2;

import T.r_2;

import a.AppOpenManager;

import b0.b_2;

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SettingsActivity;
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SettingsViewModel;

import app.speedtest.ui.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import w3.AppTheme;

/** Composable body for the settings screen; the case index picks the content, its surface or its theme wrapper. */
public final class SettingsScreenContent implements Function2 {
    public final SettingsActivity activity;
    public final int caseIndex;

    public SettingsScreenContent(SettingsActivity activity, int caseIndex) { this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composable, Object imeVisible) {
        // The cases chain. The default case puts case 1 inside AppTheme.Theme, and case 1 hands a
        // new case 0 instance to b1_2.a. Indexes other than 0 and 1 run the default case.
        switch (caseIndex) {
            case 0:
                // If the low two bits of the second argument are 2 and y() is true, only N() is
                // called and nothing is emitted.
                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {
                    ((r_2) composable).N();
                } else {
                    final SettingsActivity activity = this.activity;
                    // Both sections read the view model from the delegate. SettingsSection is
                    // emitted before SettingsScreen, and swapping them changes their emission
                    // order.
                    AppOpenManager.SettingsSection(((SettingsViewModel) activity.viewModelDelegate.getValue()), ((r_2) (composable)), 0);
                    final SettingsViewModel settingsviewmodel = (SettingsViewModel) activity.viewModelDelegate.getValue();
                    ComposeUtils.SettingsScreen(settingsviewmodel, ((r_2) composable), 0);
                }
                return Unit.INSTANCE;
            case 1:
                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {
                    ((r_2) composable).N();
                } else {
                    final SettingsActivity activity = this.activity;
                    final r_2 composer = ((r_2) composable);
                    b1_2.a(androidx.compose.foundation.layout.c_2.c, null, ((y_2) composer.l(A.a)).n, 0L, 0.0F, 0.0F, null, b_2.c((1914580872), new SettingsScreenContent(activity, 0), ((r_2) (composable))), ((r_2) (composable)), 12582918, 122);
                }
                return Unit.INSTANCE;
            default:
                if (((((Number) imeVisible).intValue() & 3) == 2 && ((r_2) composable).y())) {
                    ((r_2) composable).N();
                } else {
                    final SettingsActivity activity = this.activity;
                    AppTheme.Theme(false, false, b_2.c((-153636371), new SettingsScreenContent(activity, 1), ((r_2) (composable))), ((r_2) (composable)), 384);
                }
                return Unit.INSTANCE;
        }
    }
}
