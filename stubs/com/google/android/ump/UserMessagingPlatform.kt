// Stand-in for Google's User Messaging Platform (com.google.android.ump), which no open registry
// serves. No form is ever required: an update succeeds on the main looper, the status becomes
// NOT_REQUIRED and ads may be requested.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object UserMessagingPlatform {
    private var information: ConsentInformation? = null

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation =
        information ?: ConsentInformation().also { information = it }
}

class ConsentInformation internal constructor() {
    private var updated = false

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
        Handler(Looper.getMainLooper()).post {
            updated = true
            onSuccess.onConsentInfoUpdateSuccess()
        }
    }

    fun canRequestAds(): Boolean = true

    /** 0 UNKNOWN before an update, then 1 NOT_REQUIRED. */
    fun getConsentStatus(): Int = if (updated) ConsentStatus.NOT_REQUIRED else ConsentStatus.UNKNOWN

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
