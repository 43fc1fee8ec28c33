/*
 * Implements a single-argument callback whose caseIndex, fixed at construction, picks the action.
 * Case 0 marks a run as started and resets stage and progress, case 1 adds a chart Entry to
 * downloadHistory, and any other index adds one to uploadHistory. Each path works through
 * activity.getViewModel() and returns Unit.INSTANCE.
 */
package app.screens;

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SpeedTestActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.github.mikephil.charting.data.Entry;

/** Speed test callbacks: case 0 resets the view model for a new run, the others record download or upload entries. */
public final class SpeedTestCallbacks implements Function1<Object, Unit> {
    public final int caseIndex;
    public final SpeedTestActivity activity;

    public SpeedTestCallbacks(SpeedTestActivity activity, int caseIndex) { this.caseIndex = caseIndex; this.activity = activity; }

    @Override
    public final Unit invoke(final Object entry) {
        switch (caseIndex) {
            case 0:
                ((Boolean) (entry)).booleanValue();
                this.activity.getViewModel().isRunning.setValue(true);
                // Stage goes to 2, while progress and its fraction restart at 0, so a new run
                // starts with zero progress.
                this.activity.getViewModel().stage.setIntValue(2);
                this.activity.getViewModel().progress.setIntValue(0);
                this.activity.getViewModel().progressFraction.setFloatValue(0.0F);
                break;
            case 1:
                // A null argument is ignored and nothing is added. A non-null argument must be an
                // Entry, or the cast throws ClassCastException.
                if (entry == null) {
                    break;
                } else {
                    this.activity.getViewModel().downloadHistory.add(((Entry) (entry)));
                    break;
                }
            default:
                if (entry == null) {
                    break;
                } else {
                    this.activity.getViewModel().uploadHistory.add(((Entry) (entry)));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
