package app.ads

import Q4.j
import android.util.Log

/**
 * This callback never uses the ad; it only fills or clears InterstitialAdHolder.
 */
class InterstitialAdCacheCallback : S4.a_2<b5.a_2>() {

    override fun b(adError: j) {
        // Failure drops any previously cached ad.
        InterstitialAdHolder.interstitialAd = null
        InterstitialAdHolder.isLoading = false
    }

    override fun e(ad: b5.a_2) {
        InterstitialAdHolder.interstitialAd = ad
        InterstitialAdHolder.isLoading = true
        Log.d("cvv", "onAdLoaded: ")
    }
}
