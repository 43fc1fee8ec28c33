/*
 * Function0 that runs one of two UI actions picked by kind. Kind 0 advances an onboarding step
 * counter, and once the counter is at 1 or more it opens HowToUseActivity with choice 1, finishes
 * onboarding and logs a next click. Kind 1 passes the Language in second to the callback in first,
 * and other kinds do nothing.
 */
package app.layout.constraint;

import androidx.compose.runtime.MutableIntState;

import android.content.Intent;

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.HowToUseActivity;
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.OnBoardingActivity;

import language.Language;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunner implements Function0 {
	public final int kind;
	public final Object first;
	public final Object second;

	public ActionRunner(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				MutableIntState step = (MutableIntState) this.first;
				// From step 0 one tap moves to step 1; the next tap leaves onboarding.
				if (step.getIntValue() >= 1) {
					final OnBoardingActivity target = (OnBoardingActivity) this.second;
					final Intent nextIntent = new Intent(target, HowToUseActivity.class);
					nextIntent.putExtra("choice", 1);
					target.startActivity(nextIntent);
					target.finish();
					app.events.AdController helper = target.getFirebaseEvents();
					helper.logEvent("OnBoarding_Next_Click");
				} else {
					step.setIntValue(step.getIntValue() + 1);
				}
				return Unit.INSTANCE;
			case 1:
				((Function1) this.first).invoke((Language) this.second);
				return Unit.INSTANCE;
			default:
				return Unit.INSTANCE;
		}
	}
}
