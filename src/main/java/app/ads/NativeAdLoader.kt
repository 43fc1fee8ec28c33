/*
 * Keeps at most one shared native ad on the common unit, plus a flag for a request in flight.
 * loadNativeAd starts a request only when the slot is empty and no load is marked in flight.
 * takeNativeAd hands out the stored ad, clears the slot and, when preload is true, asks for a
 * replacement. The ad is delivered to NativeLoadedListener, not to this object.
 */
package app.ads

import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import android.content.Context
import app.adsupport.NativeLoadedListener
import app.events.AdController
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

object NativeAdLoader {
    @JvmField
    var nativeAd: NativeAd? = null
    @JvmField
    var loading = false

    @JvmStatic
    fun takeNativeAd(
        context: Context,
        adsEvents: AdController,
        preload: Boolean
    ): NativeAd? {
        return if (nativeAd != null) {
            val result = nativeAd
            // The slot is cleared before preloading, so the guard in loadNativeAd sees it empty
            // and may start a load.
            nativeAd = null
            if (preload) loadNativeAd(context, adsEvents)
            result
        } else {
            // With no stored ad the result is null, but preload may still start a request for the
            // next caller.
            if (preload) loadNativeAd(context, adsEvents)
            null
        }
    }

    @JvmStatic
    fun loadNativeAd(context: Context, adsEvents: AdController) {
        // This object sets loading but never clears it, so while it stays true every later call
        // starts no request.
        if (nativeAd == null && !loading) {
            loading = true
            val loaderBuilder = AdLoader.Builder(context, context.getString(R.string.common_native_ad_unit))
            loaderBuilder.forNativeAd(NativeLoadedListener(24))
            loaderBuilder.withAdListener(NativeImpressionCallback(adsEvents, 3))
            loaderBuilder.withNativeAdOptions(NativeAdOptions.Builder().build())
            val adLoader = loaderBuilder.build()
            val request = AdRequest.Builder().build()
            adLoader.loadAd(request)
        }
    }
}
