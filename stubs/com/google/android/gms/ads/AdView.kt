// Stand-in for Google Mobile Ads' banner view and sizes (see MobileAds.kt): an empty ViewGroup
// whose loads fail with "no fill" unless a test set AdLoads.nextFill.
package com.google.android.gms.ads

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.widget.FrameLayout

class AdSize(val width: Int, val height: Int) {
    var adaptive: Boolean = false

    companion object {
        /** The anchored adaptive banner size for a width in dp, from the screen's height. */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, adWidth: Int): AdSize {
            val res: Resources? = (context.applicationContext ?: context).resources
            val appMetrics: DisplayMetrics? = res?.displayMetrics
            // Screen height in dp, or -1 when it cannot be read
            val adHeight = if (res != null && appMetrics != null && res.configuration != null) {
                Math.round(appMetrics.heightPixels / appMetrics.density)
            } else {
                -1
            }
            val adSize: AdSize
            if (adHeight == -1) {
                adSize = AdSize.INVALID
            } else {
                // The height cap is 15% of screen height, never above 90: 800 dp high gives 120, capped to
                // 90.
                val min = Math.min(90, Math.round(adHeight * 0.15f))
                // Bands scale the 728x90, 468x60 and 320x50 ratios to the width, with fixed heights
                // between bands: 392 wide gives round(61.25) = 61.
                val height = if (adWidth > 655) {
                    Math.round(adWidth / 728.0f * 90.0f)
                } else if (adWidth > 632) {
                    81
                } else if (adWidth > 526) {
                    Math.round(adWidth / 468.0f * 60.0f)
                } else if (adWidth > 432) {
                    68
                } else {
                    Math.round(adWidth / 320.0f * 50.0f)
                }
                // The cap applies first and then the floor of 50, so 50 wins when the cap is lower. For
                // 392x800 dp the size is 392x61.
                adSize = AdSize(adWidth, Math.max(Math.min(height, min), 50))
            }
            // Set even on INVALID.
            adSize.adaptive = true
            return adSize
        }

        @JvmField
        val BANNER = AdSize(320, 50)

        @JvmField
        val INVALID = AdSize(0, 0)
    }
}

class AdView(context: Context) : FrameLayout(context) {
    private var unitId: String? = null
    private var size: AdSize? = null
    private var listener: AdListener? = null
    var isLoading: Boolean = false
        private set

    /**
     * A second call here just replaces the id; the real AdView throws IllegalStateException when
     * the unit id is set twice.
     */
    fun setAdUnitId(id: String) {
        unitId = id
    }

    fun getAdUnitId(): String? = unitId

    fun setAdSize(adSize: AdSize) {
        size = adSize
    }

    fun getAdSize(): AdSize? = size

    fun setAdListener(adListener: AdListener) {
        listener = adListener
    }

    /**
     * The request, unit id and size are ignored and never checked; the real AdView throws
     * IllegalStateException when the size or unit id was not set before loading.
     */
    fun loadAd(request: AdRequest) {
        isLoading = true
        // A filled banner is on screen at once, so it counts its impression too.
        AdLoads.answer<AdSize>({ isLoading = false; listener?.onAdLoaded(); listener?.onAdImpression() }, { isLoading = false; listener?.onAdFailedToLoad(it) })
    }
}
