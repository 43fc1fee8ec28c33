package consent

import listeners.SplashConsentListener

import android.util.Log

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SplashActivity

import consent.ConsentManager as i_2

/**
 * Handles consent form load results; every outcome ends in SplashActivity.checkAdsStart() so the
 * splash can continue.
 */
class ConsentLoadCallback(val nativeAdLoader: i_2):
    UserMessagingPlatform.OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    /**
     * On load success the form is shown right away.
     */
    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
        (nativeAdLoader.D as SplashConsentListener?).let {
            if (it != null) {
                Log.d((it.activity as SplashActivity).tag, "onConsentFormLoadSuccess, canRequestAds: " + (it.consentManager as i_2).j())
            }
            Log.d("cvv consent", "onConsentFormLoadSuccess")
        }

        (nativeAdLoader.D as SplashConsentListener?).let {
            if (it != null) {
                Log.d((it.activity as SplashActivity).tag, "onRequestShowConsentForm, canRequestAds: " + (it.consentManager as i_2).j())
            }
            Log.d("cvv consent", "onRequestShowConsentForm")
        }
        val dismissHandler = DismissHandler(nativeAdLoader)
        // Shows the consent form; its dismissal, or a show failure, goes to dismissHandler.
        consentForm.show(nativeAdLoader.B) { dismissHandler.onConsentFormDismissed(it) }
    }

    /**
     * A load failure still calls checkAdsStart, so ads are never blocked by a form that could not
     * load.
     */
    override fun onConsentFormLoadFailure(error: FormError) {
        val message = error.message
        (nativeAdLoader.D as SplashConsentListener?).let {
            if (it != null) {
                val activity = it.activity as SplashActivity
                Log.d(activity.tag, "onConsentFormLoadFailure, canRequestAds: " + (it.consentManager as i_2).j())
                activity.checkAdsStart()
            }
        }
        Log.e("cvv consent", "onConsentFormLoadFailure: $message")
    }
}
