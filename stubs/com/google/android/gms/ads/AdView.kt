// Stand-in for Google Mobile Ads' banner view and sizes (see MobileAds.kt): an empty ViewGroup
// whose loads fail with "no fill" unless a test set AdLoads.nextFill.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)

        @JvmField
        val INVALID = AdSize(0, 0)
    }
}

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String? = null
    var adSize: AdSize? = null
    var adListener: AdListener? = null
    var isLoading: Boolean = false
        private set

    fun loadAd(request: AdRequest) {
        isLoading = true
        AdLoads.answer({ isLoading = false; adListener?.onAdLoaded() }, { isLoading = false; adListener?.onAdFailedToLoad(it) })
    }
}
