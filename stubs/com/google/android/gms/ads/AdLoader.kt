// Stand-in for Google Mobile Ads' native ad loader (see MobileAds.kt).
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdLoader private constructor(
    private val onLoaded: NativeAd.OnNativeAdLoadedListener?,
    private val listener: AdListener?
) {
    var isLoading: Boolean = false
        private set

    fun loadAd(request: AdRequest) {
        isLoading = true
        AdLoads.answer<NativeAd>({
            isLoading = false
            it.onImpression = { listener?.onAdImpression() }
            onLoaded?.onNativeAdLoaded(it)
            listener?.onAdLoaded()
        }, {
            isLoading = false
            listener?.onAdFailedToLoad(it)
        })
    }

    class Builder(context: Context, adUnitId: String) {
        private var onLoaded: NativeAd.OnNativeAdLoadedListener? = null
        private var listener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener): Builder = apply { onLoaded = listener }

        fun withAdListener(listener: AdListener): Builder = apply { this.listener = listener }

        /**
         * Returns the builder without keeping the options, unlike the real builder, which applies
         * them to the native ads it loads.
         */
        fun withNativeAdOptions(options: NativeAdOptions): Builder = this

        fun build(): AdLoader = AdLoader(onLoaded, listener)
    }
}
