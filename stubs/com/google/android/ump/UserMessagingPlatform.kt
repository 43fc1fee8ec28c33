// Stand-in for Google's User Messaging Platform (com.google.android.ump), which no open registry
// serves. An update succeeds on the main looper (unless a test asks it to fail), the status becomes NOT_REQUIRED and ads may be
// requested; only a test may ask for a form (formRequired), which this stand-in answers at once.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object UserMessagingPlatform {
    private var information: ConsentInformation? = null

    /** Set by a test: the next update says a consent form is required. */
    @JvmField
    var formRequired = false

    /** Set by a test: the next update fails, as with no network; the status stays UNKNOWN. */
    @JvmField
    var updateFails = false

    fun interface OnConsentFormLoadSuccessListener {
        fun onConsentFormLoadSuccess(form: ConsentForm)
    }

    fun interface OnConsentFormLoadFailureListener {
        fun onConsentFormLoadFailure(error: FormError)
    }

    @JvmStatic
    fun loadConsentForm(context: Context, onLoaded: OnConsentFormLoadSuccessListener, onFailed: OnConsentFormLoadFailureListener) {
        // Always succeeds and never calls onFailed, unlike the real loader, which can report a
        // FormError.
        val form = ConsentForm(getConsentInformation(context))
        Handler(Looper.getMainLooper()).post { onLoaded.onConsentFormLoadSuccess(form) }
    }

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation =
        information ?: ConsentInformation().also { information = it }
}

/** The stand-in's form is answered as soon as it shows: consent is obtained and it is dismissed. */
class ConsentForm internal constructor(private val information: ConsentInformation) {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }

    fun show(activity: Activity, onDismissed: OnConsentFormDismissedListener) {
        information.consentStatus = ConsentInformation.ConsentStatus.OBTAINED
        Handler(Looper.getMainLooper()).post { onDismissed.onConsentFormDismissed(null) }
    }
}

class ConsentInformation internal constructor() {
    enum class PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED, UNKNOWN }

    /** 0 UNKNOWN before an update, then 1 NOT_REQUIRED (2 REQUIRED when a test asked for a form). */
    var consentStatus: Int = ConsentStatus.UNKNOWN
        internal set

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    ) {
        // The parameters, with their debug geography, test device ids and under-age tag, are
        // ignored; the real update sends them with its request.
        Handler(Looper.getMainLooper()).post {
            if (UserMessagingPlatform.updateFails) return@post onFailure.onConsentInfoUpdateFailure(FormError(2, "No network"))
            consentStatus = if (UserMessagingPlatform.formRequired) ConsentStatus.REQUIRED else ConsentStatus.NOT_REQUIRED
            onSuccess.onConsentInfoUpdateSuccess()
        }
    }

    /** Not until an update (or the form) has said consent is not required or obtained. */
    fun canRequestAds(): Boolean = consentStatus == ConsentStatus.NOT_REQUIRED || consentStatus == ConsentStatus.OBTAINED

    val isConsentFormAvailable: Boolean
        get() = consentStatus == ConsentStatus.REQUIRED

    /**
     * This stub never gives REQUIRED, while the real status can be REQUIRED where a privacy
     * options entry point must be shown.
     */
    val privacyOptionsRequirementStatus: PrivacyOptionsRequirementStatus
        get() = if (consentStatus == ConsentStatus.UNKNOWN) PrivacyOptionsRequirementStatus.UNKNOWN else PrivacyOptionsRequirementStatus.NOT_REQUIRED

    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }
}

class FormError(val errorCode: Int, val message: String)

class ConsentRequestParameters private constructor(val tagForUnderAgeOfConsent: Boolean, val debugSettings: ConsentDebugSettings?) {
    class Builder {
        private var underAge = false
        private var debug: ConsentDebugSettings? = null

        fun setTagForUnderAgeOfConsent(value: Boolean): Builder = apply { underAge = value }

        fun setConsentDebugSettings(settings: ConsentDebugSettings): Builder = apply { debug = settings }

        fun build(): ConsentRequestParameters = ConsentRequestParameters(underAge, debug)
    }
}

class ConsentDebugSettings private constructor(val debugGeography: Int, val testDeviceHashedIds: List<String>) {
    object DebugGeography {
        const val DEBUG_GEOGRAPHY_DISABLED = 0
        const val DEBUG_GEOGRAPHY_EEA = 1
    }

    class Builder(context: Context) {
        private var geography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED
        private val ids = ArrayList<String>()

        fun setDebugGeography(geography: Int): Builder = apply { this.geography = geography }

        fun addTestDeviceHashedId(id: String): Builder = apply { ids.add(id) }

        fun build(): ConsentDebugSettings = ConsentDebugSettings(geography, ids)
    }
}
