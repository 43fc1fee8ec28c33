/*
 * Handles the end of a shown consent form. It first lets the splash activity check whether ads can
 * start. If the form reported an error, it does that check a second time, logs the error and
 * stops. Otherwise it logs the consent status and the privacy-options requirement status. Both are
 * read from consentManager.consentInformation.
 */
package consent

import listeners.SplashConsentListener

import android.util.Log

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SplashActivity

import consent.ConsentManager

class DismissHandler(val consentManager: ConsentManager) {
    fun onConsentFormDismissed(formError: FormError?) {
        (consentManager.onReadyForInitialization as SplashConsentListener?).let {
            if (it != null) {
                val activity = it.activity as SplashActivity
                Log.d(activity.tag, "onConsentFormDismissed, canRequestAds: " + it.consentManager.canRequestAds())
                // This check runs on every dismissal, with or without an error. With an error,
                // checkAdsStart is called again below, so it runs twice.
                activity.checkAdsStart()
            }
            Log.d("cvv consent", "onConsentFormDismissed")
        }
        if (formError != null) {
            val message = formError.message
            (consentManager.onReadyForInitialization as SplashConsentListener?).let {
                if (it != null) {
                    val activity = it.activity as SplashActivity
                    Log.d(activity.tag, "onConsentFormShowFailure, canRequestAds: " + it.consentManager.canRequestAds())
                    activity.checkAdsStart()
                }
            }
            Log.e("cvv consent", "onConsentFormShowFailure: $message")
            // Returning here skips the status logging below, because a show failure ends the
            // handling.
            return
        }

        Log.d("cvv consent", "check Consent And Privacy Status After Form Dismissed")
        val consentInformation = consentManager.consentInformation
        // The safe call gives null when consentInformation is null. Null matches none of the four
        // constants and falls to the else branch.
        val consentStatus: Int? = consentInformation?.consentStatus
        when (consentStatus) {
            ConsentInformation.ConsentStatus.REQUIRED -> {
                Log.d("cvv consent", "consentStatus: REQUIRED")
            }
            ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                Log.d("cvv consent", "consentStatus: NOT_REQUIRED")
            }
            ConsentInformation.ConsentStatus.OBTAINED -> {
                Log.d("cvv consent", "consentStatus: OBTAINED")
            }
            ConsentInformation.ConsentStatus.UNKNOWN -> {
                Log.d("cvv consent", "consentStatus: UNKNOWN")
            }
            else -> {
                Log.d("cvv consent", "consentInformation is null")
            }
        }

        // Null information is logged as such.
        val privacyCase = when (consentManager.consentInformation?.privacyOptionsRequirementStatus) {
            // The status is mapped to a small code: REQUIRED to 1, NOT_REQUIRED to 2 and UNKNOWN
            // to 3. The when is used as an expression on a nullable value, so the null case has to
            // be listed; it gives -1.
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED -> 1
            ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED -> 2
            ConsentInformation.PrivacyOptionsRequirementStatus.UNKNOWN -> 3
            null -> -1
        }
        when (privacyCase) {
            1 -> {
                Log.d("cvv consent", "privacyOptionsRequirementStatus: REQUIRED")
            }
            2 -> {
                Log.d("cvv consent", "privacyOptionsRequirementStatus: NOT_REQUIRED")
            }
            3 -> {
                Log.d("cvv consent", "privacyOptionsRequirementStatus: UNKNOWN")
            }
            else -> {
                // This branch is reached by -1, which means consentInformation was null.
                Log.d("cvv consent", "consentInformation is null")
            }
        }
    }
}
