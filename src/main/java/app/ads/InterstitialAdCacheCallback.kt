package app.ads

import com.google.android.gms.ads.LoadAdError as j
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.ads.InterstitialState as InterstitialAdHolder
import android.util.Log

/**
 * This callback never uses the ad; it only fills or clears InterstitialAdHolder.
 */
class InterstitialAdCacheCallback : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: j) {
        // Failure drops any previously cached ad.
        InterstitialAdHolder.interstitialAd = null
        InterstitialAdHolder.isLoading = false
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        InterstitialAdHolder.interstitialAd = ad
        InterstitialAdHolder.isLoading = true
        Log.d("cvv", "onAdLoaded: ")
    }
}
