/*
 * Handles the outcome of loading a User Messaging Platform consent form. On success it logs and
 * shows the form on consentManager.activity, and the form's closing goes to a new DismissHandler.
 * On failure it lets the splash activity check whether ads can start, then logs the error. Both
 * paths read consentManager.onReadyForInitialization. It must be a SplashConsentListener or null,
 * or the cast throws.
 */
package consent

import listeners.SplashConsentListener

import android.util.Log

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SplashActivity

import consent.ConsentManager

class ConsentLoadCallback(val consentManager: ConsentManager):
    UserMessagingPlatform.OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    /**
     * On load success the form is shown right away.
     */
    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
        (consentManager.onReadyForInitialization as SplashConsentListener?).let {
            if (it != null) {
                // The listener's activity must be a SplashActivity or this cast throws. When the
                // listener is null, only the fixed-tag line is logged.
                Log.d((it.activity as SplashActivity).tag, "onConsentFormLoadSuccess, canRequestAds: " + it.consentManager.canRequestAds())
            }
            Log.d("cvv consent", "onConsentFormLoadSuccess")
        }

        (consentManager.onReadyForInitialization as SplashConsentListener?).let {
            if (it != null) {
                Log.d((it.activity as SplashActivity).tag, "onRequestShowConsentForm, canRequestAds: " + it.consentManager.canRequestAds())
            }
            Log.d("cvv consent", "onRequestShowConsentForm")
        }
        // A fresh handler is created each time a form loads, and it shares this callback's
        // consentManager.
        val dismissHandler = DismissHandler(consentManager)
        // Shows the consent form; its dismissal, or a show failure, goes to dismissHandler.
        consentForm.show(consentManager.activity) { dismissHandler.onConsentFormDismissed(it) }
    }

    override fun onConsentFormLoadFailure(error: FormError) {
        val message = error.message
        (consentManager.onReadyForInitialization as SplashConsentListener?).let {
            if (it != null) {
                val activity = it.activity as SplashActivity
                Log.d(activity.tag, "onConsentFormLoadFailure, canRequestAds: " + it.consentManager.canRequestAds())
                // Even when the form fails to load, checkAdsStart still runs, so the splash flow
                // can go on.
                activity.checkAdsStart()
            }
        }
        // This error line is logged whether or not a listener is set.
        Log.e("cvv consent", "onConsentFormLoadFailure: $message")
    }
}
