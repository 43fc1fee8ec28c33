/*
 * One interstitial load callback serving two flows chosen by variant. With variant 0 the ad goes
 * to ComposeUtils, and a failure clears it and schedules ComposeUtils.loadAds after 30000 ms. Any
 * other variant stores the ad in SplashAdState and reports the result through target. target must
 * be a Context for 0 and a (Boolean) -> Unit otherwise; a mismatch throws ClassCastException in
 * the cast.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback as LoadCallback
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.speedtest.ui.ComposeUtils
import com.google.android.gms.ads.interstitial.InterstitialAd
import splash.SplashAdState

@Suppress("UNCHECKED_CAST")
class SwitchLoadCallback(private val target: Any, private val variant: Int) : LoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        when (variant) {
            0 -> {
                ComposeUtils.interstitialAd = ad
                ComposeUtils.isLoaded = true
                Log.d("cvv", "onAdLoaded: ")
            }
            else -> {
                SplashAdState.interstitialAd = ad
                // Only this success path clears SplashAdState.isLoading. A failure in this variant
                // just reports false.
                SplashAdState.isLoading = false
                Log.d("cvv", "Splash onAdLoaded: ")
                (target as (Boolean) -> Unit)(true)
            }
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        when (variant) {
            0 -> {
                ComposeUtils.interstitialAd = null
                ComposeUtils.isLoaded = false
                Log.d("InterstitialAds_", error.toString())
                val context = target as Context
                // Posting to the main looper makes the retry run on the main thread 30 seconds
                // later, whatever thread delivered the failure.
                Handler(Looper.getMainLooper()).postDelayed({ ComposeUtils.loadAds(context) }, 30000)
            }
            else -> {
                (target as (Boolean) -> Unit)(false)
            }
        }
    }
}
