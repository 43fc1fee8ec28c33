// Stand-in for Google Mobile Ads' native ad and its view (see MobileAds.kt): a test builds an ad
// with its texts and icon; the view only remembers what it was given.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

open class NativeAd(val headline: String?, val body: String?, val callToAction: String?, val icon: Image?) {
    var destroyed: Boolean = false
        private set

    /** Set by the loader: the ad's first showing in a NativeAdView counts as its impression. */
    internal var onImpression: (() -> Unit)? = null

    open fun destroy() {
        destroyed = true
    }

    class Image(val drawable: Drawable?)

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}

class NativeAdOptions private constructor() {
    class Builder {
        fun build(): NativeAdOptions = NativeAdOptions()
    }
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var callToActionView: View? = null
    private var shownAd: NativeAd? = null
    val nativeAd: NativeAd?
        get() = shownAd

    /**
     * Only records the ad and fires its impression; the real view also registers its asset views
     * so that taps reach the ad.
     */
    fun setNativeAd(ad: NativeAd) {
        shownAd = ad
        ad.onImpression?.invoke()
        ad.onImpression = null
    }
}
