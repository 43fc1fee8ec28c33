/*
 * Passes the consent outcome back to the splash screen. invoke casts the stored activity, so any
 * activity other than SplashActivity throws ClassCastException.
 */
package listeners

import android.app.Activity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SplashActivity
import consent.ConsentManager

/** The splash's consent callback (ConsentManager.onReadyForInitialization): each consent outcome asks the splash to start ads. */
class SplashConsentListener(@JvmField val activity: Activity, @JvmField val consentManager: ConsentManager) : () -> Unit {
    override fun invoke() = (activity as SplashActivity).checkAdsStart()
}
