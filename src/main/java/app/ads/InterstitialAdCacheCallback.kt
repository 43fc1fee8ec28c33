/*
 * Load callback for interstitials fetched ahead of use. A loaded ad is stored in InterstitialState
 * with isLoading set to true, and a failure clears both the ad and the flag.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import android.util.Log

/**
 * This callback never uses the ad; it only fills or clears InterstitialState.
 */
class InterstitialAdCacheCallback : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        InterstitialState.interstitialAd = null
        InterstitialState.isLoading = false
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        InterstitialState.interstitialAd = ad
        InterstitialState.isLoading = true
        Log.d("cvv", "onAdLoaded: ")
    }
}
