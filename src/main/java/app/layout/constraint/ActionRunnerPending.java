/*
 * Bundles three deferred actions behind one no-argument Function0, selected by kind, with first
 * and second holding whatever that action needs. Nothing is checked at construction; each branch
 * casts its slots inside invoke, so a mismatched object fails only there, with ClassCastException.
 * The read loop passes this object itself to readPreface and nextFrame, and every exit from that
 * loop reports to the EventLog before the reader is handed to closeQuietly.
 */
package app.layout.constraint;

// Decompiled original of ActionRunner.java (its last kind reads an okhttp-style event log that no
// compiled caller builds); kinds 0 and 1 are mended there. Kept out of the build.


import app.compose.IntState;

import android.content.Intent;

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.HowToUseActivity;
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.OnBoardingActivity;

import app.animation.Language;
import app.connection.ConnectionCloser;
import app.net.ConnectionReader;
import app.net.EventLog;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * kind 0 advances onboarding, kind 1 passes a Language to a callback, and any other kind runs a
 * connection read loop.
 */
public final class ActionRunnerPending implements Function0 {
	public final int kind;
	public final Object first;
	public final Object second;

	public ActionRunnerPending(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	/**
	 * Stores reader in first and eventLog in second, the reverse of the parameter order.
	 */
	public ActionRunnerPending(EventLog eventLog, ConnectionReader reader) {
		// This constructor always sets kind 2, so invoke takes the default branch.
		this.kind = 2;
		this.second = eventLog;
		this.first = reader;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				IntState step = (IntState) this.first;
				// At step 0, Next only advances the step. From step 1 on, it leaves onboarding for
				// HowToUseActivity.
				if (step.getIntValue() >= 1) {
					final OnBoardingActivity target = (OnBoardingActivity) this.second;
					final Intent nextIntent = new Intent(target, HowToUseActivity.class);
					// The "choice" extra is always 1 on this path.
					nextIntent.putExtra("choice", 1);
					target.startActivity(nextIntent);
					target.finish();
					// The event is logged only after the new activity has been started and this
					// one finished, within the same call.
					app.ads.AppViewHelper helper = target.getAnalytics();
					helper.logEvent("OnBoarding_Next_Click");
				} else {
					step.setIntValue(step.getIntValue() + 1);
				}
				return Unit.INSTANCE;
			case 1:
				((Function1) this.first).invoke((Language) this.second);
				return Unit.INSTANCE;
			default:
				final EventLog eventLog = (EventLog) this.second;
				ConnectionReader connectionReader = (ConnectionReader) this.first;
				// Reads frames until the stream ends, then shuts down with codes that reflect the outcome.
				try {
					connectionReader.readPreface(this);
					// The loop body is empty: all work happens inside nextFrame, and the loop ends
					// once it returns false.
					while (connectionReader.nextFrame(false, this)) {
					}
				} catch (IOException e) {
					// An IO failure shuts down with codes 2 and 2 plus the exception, and is not
					// rethrown.
					eventLog.shutdown(2, 2, e);
					ConnectionCloser.closeQuietly(connectionReader);
					return Unit.INSTANCE;
				} catch (Throwable e) {
					// Any other throwable shuts down with codes 3 and 3, then is rethrown after
					// closing.
					eventLog.shutdown(3, 3, null);
					ConnectionCloser.closeQuietly(connectionReader);
					throw e;
				}
				// A normal end of frames shuts down with codes 1 and 9.
				eventLog.shutdown(1, 9, null);
				// On all three exit paths shutdown is called before closeQuietly, and closeQuietly
				// is reached exactly once.
				ConnectionCloser.closeQuietly(connectionReader);
				return Unit.INSTANCE;
		}
	}
}
