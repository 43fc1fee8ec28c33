/*
 * Reacts to single-argument callbacks for the splash activity, choosing one of three actions by a
 * mode fixed at construction and returning Unit from every branch.
 */
package app.screens;

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SplashSubscriptionHandler implements Function1 {
    public final int mode;
    public final SplashActivity activity;

    public SplashSubscriptionHandler(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        SplashActivity splashActivity = this.activity;
        // The Boolean cast runs for every mode, even those that ignore the value. In mode 0 a null
        // fails at unboxing inside the try and is swallowed, with no state change.
        Boolean bool = (Boolean) value;
        switch (this.mode) {
            case 0:
                try {
                    if (bool) {
                        splashActivity.getViewModel().isReady.setValue(Boolean.FALSE);
                        // A missing "subscribed" preference counts as false, so the consent and ad
                        // setup path runs; a stored true goes straight to the next screen.
                        if (!splashActivity.getSharedPreferences().prefs.getBoolean("subscribed", false)) {
                            splashActivity.requestConsentAndInitAds();
                        } else {
                            splashActivity.navigateToNextScreen();
                        }
                    } else {
                        splashActivity.getViewModel().isReady.setValue(Boolean.TRUE);
                    }
                } catch (Exception unused) {
                }
                return Unit.INSTANCE;
            case 1:
                splashActivity.getViewModel().isAdShown.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                splashActivity.navigateToNextScreen();
                return Unit.INSTANCE;
        }
    }
}
