/*
 * Runs after the consent form is closed or fails to show, and lets the splash continue either way.
 * onConsentFormDismissed always logs and calls SplashActivity.checkAdsStart first. A non-null
 * FormError then logs the failure, calls checkAdsStart again and returns. With no error it only
 * logs, reading the two stored statuses from consentManager.consentInformation and printing each
 * by name.
 */
package consent

// Decompiled original of DismissHandler.kt (inlined UMP status internals), superseded by the
// public ConsentInformation calls there; kept out of the build.

import H5.W_2

import listeners.SplashConsentListener

import T.n_2

import com.google.android.ump.FormError

import android.util.Log

import consent.ConsentManager

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SplashActivity

import w.j

/**
 * ConsentLoadCallback builds one of these per show attempt. It either stores it on the form or
 * calls it at once with the show error.
 */
class DismissHandler(val consentManager: ConsentManager) {
    /**
     * The first block runs for every outcome, including show failures passed in as formError. A
     * failure calls checkAdsStart a second time.
     */
    fun onConsentFormDismissed(formError: FormError?) {
        (consentManager.onReadyForInitialization as SplashConsentListener?).let {
            if (it != null) {
                val activity = it.activity as SplashActivity
                Log.d(activity.tag, "onConsentFormDismissed, canRequestAds: " + it.consentManager.canRequestAds())
                activity.checkAdsStart()
            }
            // This is logged even without a listener; only checkAdsStart and the tagged log need
            // one.
            Log.d("cvv consent", "onConsentFormDismissed")
        }
        // A non-null formError returns early, so the status logging below runs only after a
        // dismissal with no error.
        if (formError != null) {
            val message = formError.message
            (consentManager.onReadyForInitialization as SplashConsentListener?).let {
                if (it != null) {
                    val activity = it.activity as SplashActivity
                    Log.d(activity.tag, "onConsentFormShowFailure, canRequestAds: " + it.consentManager.canRequestAds())
                    // This is the second checkAdsStart of the same call on the failure path; the
                    // first ran in the block above.
                    activity.checkAdsStart()
                }
            }
            Log.e("cvv consent", "onConsentFormShowFailure: $message")
            return
        }

        Log.d("cvv consent", "check Consent And Privacy Status After Form Dismissed")
        // The cast needs consentInformation to be null or of that concrete type, or it throws
        // ClassCastException.
        val consentInformation = consentManager.consentInformation as W_2?
        val consentStatus: Int? = if (consentInformation != null) {
            // Until e is set, the status reads as 0, which is logged as UNKNOWN. A null
            // information object falls through to the else branch.
            val ready = synchronized(consentInformation.d) { consentInformation.e }
            if (!ready) 0 else consentInformation.a.b.getInt("consent_status", 0)
        } else {
            null
        }
        // A status of 2 logs REQUIRED, 1 NOT_REQUIRED, 3 OBTAINED and 0 UNKNOWN. Any other number,
        // such as 5, falls to else and is logged as null information.
        when (consentStatus) {
            2 -> {
                Log.d("cvv consent", "consentStatus: REQUIRED")
            }
            1 -> {
                Log.d("cvv consent", "consentStatus: NOT_REQUIRED")
            }
            3 -> {
                Log.d("cvv consent", "consentStatus: OBTAINED")
            }
            0 -> {
                Log.d("cvv consent", "consentStatus: UNKNOWN")
            }
            else -> {
                Log.d("cvv consent", "consentInformation is null")
            }
        }

        // 0 means no consent information; otherwise the status parsed from the stored string
        val privacyInformation = consentManager.consentInformation as W_2?
        var privacyStatus = 0
        if (privacyInformation != null) {
            // The ready flag is read under the same lock object as in the consent-status check
            // above.
            val ready = synchronized(privacyInformation.d) { privacyInformation.e }
            // When not ready, 1 is used before the ordinal lookup. Only a null information object
            // leaves 0.
            privacyStatus = if (!ready) 1 else n_2.C(privacyInformation.a.b.getString("privacy_options_requirement_status", "UNKNOWN"))
        }
        // 0 becomes -1, which has no case and is logged as null information.
        val privacyCase = if (privacyStatus == 0) -1 else PrivacyStatusMapping.caseByOrdinal[j.d(privacyStatus)]
        // privacyStatus 0 becomes -1 and gives the null log. Any other value goes through
        // PrivacyStatusMapping.caseByOrdinal, and a case outside 1 to 3 is logged the same way.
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
                Log.d("cvv consent", "consentInformation is null")
            }
        }
    }
}
