package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.theme.ScreenSurfaceKt;

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.HistoryActivity;
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.HistoryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.history.HistoryUi;
import app.theme.AppThemeKt;

/**
 * Modes nest: 2 wraps mode 1 in AppTheme, 1 wraps mode 0 in ScreenSurface, and 0 draws the history
 * screen.
 */
public final class HistoryScreenContent implements Function2 {
    public final int mode;
    public final HistoryActivity activity;

    public HistoryScreenContent(HistoryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerImpl = (Composer) composer;
        HistoryActivity historyActivity = this.activity;
        switch (this.mode) {
            case 0:
                int intValue = ((Number) changed).intValue();
                // Emits unless the argument's low two bits are 2 and getSkipping() is true. For
                // example, 2 or 6 can skip, while 0, 1 or 3 always emit.
                if ((intValue & 3) != 2 || !composerImpl.getSkipping()) {
                    HistoryUi.HistoryScreen((HistoryViewModel) historyActivity.viewModel.getValue(), composerImpl, 0);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            case 1:
                int intValue2 = ((Number) changed).intValue();
                if ((intValue2 & 3) != 2 || !composerImpl.getSkipping()) {
                    ScreenSurfaceKt.ScreenSurface((Function2) ComposableLambdaKt.rememberComposableLambda(122657584, true, new HistoryScreenContent(historyActivity, 0), composerImpl, 54), composerImpl, 0);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            default:
                int intValue3 = ((Number) changed).intValue();
                if ((intValue3 & 3) != 2 || !composerImpl.getSkipping()) {
                    // Each pass builds fresh inner instances, but the int handed to
                    // rememberComposableLambda stays fixed for this mode.
                    AppThemeKt.AppTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(-1394576683, true, new HistoryScreenContent(historyActivity, 1), composerImpl, 54), composerImpl, 384);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
