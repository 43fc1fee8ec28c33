/*
 * Function0 whose kind picks the action run on target. Kind 0 skips onboarding into
 * HowToUseActivity with choice 1 and logs the skip, and kind 3 increments a MutableIntState. Kinds
 * 1, 2, 4, 5 and every other value finish the matching activity. Each case casts target, so its
 * runtime type must match the kind.
 */
package app.layout.constraint;

import androidx.compose.runtime.MutableIntState;

import android.content.Intent;

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.DataUsageActivity;
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.HistoryActivity;
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.HowToUseActivity;
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.LanguageActivity;
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.OnBoardingActivity;
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SettingsActivity;
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SimInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityFinishAction implements Function0 {
	public final int kind;
	public final Object target;

	public ActivityFinishAction(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				final OnBoardingActivity target = (OnBoardingActivity) this.target;
				final Intent skipIntent = new Intent(target, HowToUseActivity.class);
				// Same extra as the onboarding next action, so HowToUseActivity opens the same way
				// from skip and next.
				skipIntent.putExtra("choice", 1);
				target.startActivity(skipIntent);
				target.finish();
				app.events.AdController helper = target.getFirebaseEvents();
				helper.logEvent("OnBoarding_Skip_Click");
				return Unit.INSTANCE;
			case 1:
				((DataUsageActivity) this.target).finish();
				return Unit.INSTANCE;
			case 2:
				((HistoryActivity) this.target).finish();
				return Unit.INSTANCE;
			case 3:
				// Adds one per call, e.g. 2 becomes 3.
				MutableIntState state = (MutableIntState) this.target;
				state.setIntValue(state.getIntValue() + 1);
				return Unit.INSTANCE;
			case 4:
				((LanguageActivity) this.target).finish();
				return Unit.INSTANCE;
			case 5:
				((SettingsActivity) this.target).finish();
				return Unit.INSTANCE;
			// Any kind above 5 lands here and needs a SimInfoActivity.
			default:
				((SimInfoActivity) this.target).finish();
				return Unit.INSTANCE;
		}
	}
}
