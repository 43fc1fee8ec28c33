package app.speedtest.ui

import android.app.Activity
import android.content.Context
import app.ads.FullScreenCallback
import app.ads.SwitchLoadCallback
import app.events.AdController
import app.screens.BaseSpeedTestActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * The common interstitial shown before a feature opens: loaded once and kept in [adLoader], shown
 * by [showInterstitialAd], reloaded after it was shown or failed.
 */
object ComposeUtils {
    /** The loaded interstitial, or null. */
    @JvmField
    var adLoader: InterstitialAd? = null

    /** Whether [adLoader] holds a loaded ad. */
    @JvmField
    var reflectionChecked: Boolean = false

    /** Whether the interstitial is on screen. */
    @JvmField
    var adsLoaded: Boolean = false

    @JvmStatic
    fun loadAds(context: Context) {
        if (adLoader != null) return
        InterstitialAd.load(context, context.getString(2131689754), AdRequest.Builder().build(), SwitchLoadCallback(context, 0))
    }

    /**
     * Shows the loaded interstitial and hands [callback] true on dismissal or false when it could
     * not show; subscribers and screens with no loaded ad go on at once with false.
     */
    @JvmStatic
    fun showInterstitialAd(activity: Activity, adsEvent: AdController, callback: (Boolean) -> Unit) {
        val ad = adLoader
        val subscribed = (activity as? BaseSpeedTestActivity)?.sharedPreferences?.prefs?.getBoolean("subscribed", false) == true
        if (ad == null || !reflectionChecked || subscribed) {
            callback(false)
            return
        }
        ad.fullScreenContentCallback = FullScreenCallback(callback, activity, adsEvent, 1)
        ad.show(activity)
    }
}
