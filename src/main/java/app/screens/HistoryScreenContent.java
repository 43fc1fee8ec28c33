package app.screens;

import Q.b1_2;

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.HistoryActivity;
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.HistoryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.history.HistoryUi;
import app.theme.AppThemeKt;

/**
 * Modes nest: 2 wraps mode 1 in AppTheme, 1 wraps mode 0 in b1_2.a, and 0 draws the history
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
    public final Object invoke(Object obj, Object obj2) {
        T.r_2 composerImpl = (T.r_2) obj;
        int i = this.mode;
        HistoryActivity historyActivity = this.activity;
        switch (i) {
            case 0:
                int intValue = ((Number) obj2).intValue();
                // Emits unless the argument's low two bits are 2 and y() is true. For example, 2
                // or 6 can skip, while 0, 1 or 3 always emit.
                if ((intValue & 3) != 2 || !composerImpl.y()) {
                    HistoryUi.HistoryScreen((HistoryViewModel) historyActivity.viewModel.getValue(), composerImpl, 0);
                    break;
                } else {
                    composerImpl.N();
                    break;
                }
            case 1:
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composerImpl.y()) {
                    b1_2.a(androidx.compose.foundation.layout.c_2.c, null, ((Q.y_2) composerImpl.l(Q.A.a)).n, 0L, 0.0f, 0.0f, null, b0.b_2.c(122657584, new HistoryScreenContent(historyActivity, 0), composerImpl), composerImpl, 12582918, 122);
                    break;
                } else {
                    composerImpl.N();
                    break;
                }
            default:
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) != 2 || !composerImpl.y()) {
                    // Each pass builds fresh inner instances, but the int handed to b0.b_2.c stays
                    // fixed for this mode.
                    AppThemeKt.AppTheme(false, false, b0.b_2.c(-1394576683, new HistoryScreenContent(historyActivity, 1), composerImpl), composerImpl, 384);
                    break;
                } else {
                    composerImpl.N();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
