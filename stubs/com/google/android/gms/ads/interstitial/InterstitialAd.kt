// Stand-in for Google Mobile Ads' interstitial (see MobileAds.kt): show() only runs the callbacks,
// on the main looper after the call returns, as the real ad shows after show() returns.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdLoads
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback

open class InterstitialAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    open fun show(activity: Activity) {
        Handler(Looper.getMainLooper()).post {
            fullScreenContentCallback?.onAdShowedFullScreenContent()
            fullScreenContentCallback?.onAdImpression()
            fullScreenContentCallback?.onAdDismissedFullScreenContent()
        }
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            // The context, unit id and request are ignored; the real load uses them to fetch an
            // ad.
            AdLoads.answer<InterstitialAd>({ callback.onAdLoaded(it) }, { callback.onAdFailedToLoad(it) })
        }
    }
}

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
