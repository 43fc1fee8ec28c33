// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no open registry serves.
// It shows no ads and calls no network: every load fails with "no fill" on the main looper,
// unless a test hands the next load of its kind an ad it built (AdLoads.nextFill).
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

object MobileAds {
    /**
     * This body is empty and takes no completion listener; the real initialize starts the SDK and
     * its mediation adapters.
     */
    @JvmStatic
    fun initialize(context: Context) {}
}

/** What the next ad load answers: null = "no fill"; a test may set an ad it built. */
object AdLoads {
    @JvmField
    var nextFill: Any? = null

    /** Only a load of the fill's kind (NativeAd, InterstitialAd, AdSize for a banner) takes it. */
    internal inline fun <reified T : Any> answer(crossinline onFill: (T) -> Unit, crossinline onFail: (LoadAdError) -> Unit) {
        val fill = nextFill as? T
        if (fill != null) nextFill = null
        Handler(Looper.getMainLooper()).post {
            if (fill != null) onFill(fill) else onFail(LoadAdError(3, "No fill."))
        }
    }
}

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

open class AdListener {
    open fun onAdClicked() {}
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
}

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdClicked() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(error: AdError) {}
    open fun onAdImpression() {}
    open fun onAdShowedFullScreenContent() {}
}
