/*
 * Drives the launch flow. onCreate logs creation, observes the language LiveData, sets the splash
 * content and runs SplashSubscriptionHandler with true. requestConsentAndInitAds stores a
 * ConsentManager whose ready callback is a SplashConsentListener. checkAdsStart starts ads only
 * when that manager allows ad requests, and the adsStarted flag limits Mobile Ads setup, the
 * Remote Config fetch and the interstitial load to one run per instance. navigateToNextScreen
 * picks the next activity from preferences and finishes.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network.activities

import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import consent.ConsentManager
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SplashViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.ads.SwitchLoadCallback
import consent.ConsentLoadCallback
import listeners.SplashConsentListener
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import dagger.hilt.android.AndroidEntryPoint
import app.screens.BaseSpeedTestActivity
import app.screens.SplashScreenContent
import app.screens.SplashSubscriptionHandler
import app.language2.AppUtils

@AndroidEntryPoint
class SplashActivity : BaseSpeedTestActivity() {

    val viewModel: SplashViewModel by viewModels()

    private val TAG: String = "cvv consent"

    override fun setupViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebaseEvents.track("SplashActivity_Created")
        // An empty observer still keeps the LiveData active while this activity is started.
        AppUtils.languageLiveData.observe(this) {}

        setContent {
            SplashScreenContent(this, 2).invoke(currentComposer, 0)
        }
        SplashSubscriptionHandler(this, 0).invoke(true)
    }

    fun requestConsentAndInitAds() {
        // Kept in the field so that checkAdsStart can later ask it canRequestAds and read its
        // consentInformation.
        val consentManager = ConsentManager(this)
        this.consentManager = consentManager
        consentManager.onReadyForInitialization = SplashConsentListener(this, consentManager)

        var TEST_DEVICE_HASHED_ID = ""

        val debugSettings1 = ConsentDebugSettings.Builder(this)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId(TEST_DEVICE_HASHED_ID)
            .build()

        // Set tag for under age of consent. false means users are not under age
        // of consent.
        Log.d("cvv consent", "Release parameters setTagForUnderAgeOfConsent")
        val params: ConsentRequestParameters =
            ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()

        val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(this)
        Log.d("cvv consent", "All is OK not Reset in release")
        // The ready callback runs here once before the update request is sent and can run again
        // from the listeners below, so it may be invoked twice per call of this method.
        consentManager.onReadyForInitialization?.invoke()
        Log.d("cvv consent", "onReadyForInitialization")

        consentInformation.requestConsentInfoUpdate(
            this,
            params, ConsentInformation.OnConsentInfoUpdateSuccessListener {
                // It runs again on success without a form to show, and on failure.
                if (consentInformation.canRequestAds()) {
                    consentManager.onReadyForInitialization?.invoke()
                } else if (consentInformation.isConsentFormAvailable) {
                    // A required form is shown; its dismissal asks again whether ads may start.
                    ConsentLoadCallback(consentManager).let { UserMessagingPlatform.loadConsentForm(this, it, it) }
                } else {
                    consentManager.onReadyForInitialization?.invoke()
                }
            },
            ConsentInformation.OnConsentInfoUpdateFailureListener {
                // A failed update still invokes the ready callback, the same as a success with
                // nothing to show.
                consentManager.onReadyForInitialization?.invoke()
            })
        // Assigned after the request is sent; checkAdsStart treats a non-null value as consent
        // being known.
        consentManager.consentInformation = consentInformation
    }

    fun navigateToNextScreen() {
        val prefs: SharedPreferences = sharedPreferences.prefs
        // Example: with no saved keys, appOpen reads true and LanguageActivity opens with choice
        // 1. Once appOpen is false, the next launch opens PremiumActivity with key "splash" and
        // clears premiumScreen, and later launches open MainActivity.
        val appOpen = prefs.getBoolean("appOpen", true)
        if (appOpen) {
            val i = Intent(this@SplashActivity, LanguageActivity::class.java)
            i.putExtra("choice", 1)
            startActivity(i)
        } else {
            if (prefs.getBoolean("premiumScreen", true)) {
                val intent = Intent(this@SplashActivity, PremiumActivity::class.java)
                intent.putExtra("key", "splash")
                startActivity(intent)
                // Cleared after starting, so splash shows the premium screen only once.
                prefs.edit().putBoolean("premiumScreen", false).apply()
            } else {
                val i = Intent(this@SplashActivity, MainActivity::class.java)
                startActivity(i)
            }
        }
        // Every branch finishes the splash, so it is not left on the back stack.
        finish()
    }

    /**
     * Set once by startAdsOnce and never reset.
     */
    private var adsStarted = false

    val tag: String get() = TAG

    private var consentManager: ConsentManager? = null

    fun checkAdsStart() {
        Log.d(TAG, "onReadyForInitialization, canRequestAds: " + consentManager?.canRequestAds())
        // A null manager makes both checks fail, so nothing happens before
        // requestConsentAndInitAds has run.
        if (consentManager?.canRequestAds() == true) {
            startAdsOnce()
        } else if (consentManager?.consentInformation != null) {
            // Consent known and no ads may be requested: Continue comes without the interstitial.
            SplashSubscriptionHandler(this, 0).invoke(false)
        }
    }

    private fun startAdsOnce() {
        if (adsStarted) return
        // The flag is set even when the activity is finishing or destroyed, so no later call can
        // start ads either.
        adsStarted = true

        if (!isFinishing && !isDestroyed) {
            fetchRemoteConfig()
        }
    }

    /**
     * Mobile Ads is initialized first; the interstitial load waits until fetchAndActivate
     * completes, since addOnCompleteListener fires on success and on failure alike.
     */
    private fun fetchRemoteConfig() {
        try {
            initializeMobileAds()
            val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings =
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(20)
                    .setFetchTimeoutInSeconds(60)
                    .build()
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this) {
                    // Continue shows once the splash interstitial has loaded or failed.
                    InterstitialAd.load(this, getString(R.string.speed_test_interstitial_id), AdRequest.Builder().build(),
                        SwitchLoadCallback({ _: Boolean -> SplashSubscriptionHandler(this, 0).invoke(false) }, 1))
                }
                .addOnFailureListener { exception ->
                    exception.printStackTrace()
                }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun initializeMobileAds() {
        MobileAds.initialize(this)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
