/*
 * Keeps one shared native ad that screens take. loadNativeAd starts a request only when the slot
 * is empty and no load is running. The NativeLoadedListener it installs fills the slot and clears
 * loading when an ad arrives. takeNativeAd empties the slot as it hands the ad out and can start
 * that refill. loading stays true until the listener receives an ad.
 */
package app.ads

// Decompiled original of NativeAdLoader.kt (inlined Mobile Ads internals), superseded by the public
// AdLoader calls there; kept out of the build.

import adclient.AdClientConfig
import adclient.AdRequestData
import adclient.RequestBuilder
import adclient.RequestParcels
import adevents.AdController
import adsdk.NativeLoaderBuilder
import adtasks.LoadAdTask
import adutil.AdExecutors
import adutil.AdLog
import android.content.Context
import android.os.RemoteException
import app.adsupport.NativeLoadedListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.Z7_2
import com.google.android.gms.internal.ads.w8_2
import com.google.android.gms.internal.ads.y7_2

/**
 * Holds a single cached native ad. loading blocks a second request while one is started; this
 * object never resets it to false.
 */
object NativeAdLoader {
    /**
     * Written by NativeLoadedListener and read and cleared by takeNativeAd; it holds at most one
     * ad.
     */
    @JvmField
    var nativeAd: NativeAd? = null
    /**
     * Set when a request starts and cleared by NativeLoadedListener.
     */
    @JvmField
    var loading = false

    /**
     * With preload false it only takes what is cached. With preload true, loadNativeAd runs after
     * the slot is emptied, so a refill can begin right away.
     */
    @JvmStatic
    fun takeNativeAd(
        context: Context,
        adsEvents: AdController,
        preload: Boolean
    ): NativeAd? {
        // Hands out the cached ad at most once and empties the slot. With preload set, a refill
        // request starts either way.
        return if (nativeAd != null) {
            val result = nativeAd
            // Cleared before loadNativeAd runs; otherwise the non-null slot would make the refill
            // a no-op.
            nativeAd = null
            if (preload) loadNativeAd(context, adsEvents)
            result
        } else {
            if (preload) loadNativeAd(context, adsEvents)
            null
        }
    }

    @JvmStatic
    fun loadNativeAd(context: Context, adsEvents: AdController) {
        // Does nothing while an ad is cached or loading is already true.
        if (nativeAd == null && !loading) {
            // Set before the loader is built, so a second call during setup returns without
            // requesting.
            loading = true
            val appContext = context
            // The ad unit id comes from a string resource by numeric id.
            val loaderBuilder = NativeLoaderBuilder(appContext, appContext.getString(2131689680))
            // Kind 24 stores the delivered ad in nativeAd and clears loading.
            loaderBuilder.onNativeAd(NativeLoadedListener(24))
            // Impression events go to NativeImpressionCallback kind 3 with adsEvents.
            loaderBuilder.setListener(NativeImpressionCallback(adsEvents, 3))
            try {
                // A failure to apply options is only logged, and the load still goes ahead.
                loaderBuilder.delegate.applyOptions(w8_2(4, false, -1, false, 1, null, false, 0, 0, false, 0))
            } catch (e: RemoteException) {
                AdLog.warn("Failed to specify native ad options", e)
            }
            val adLoader = loaderBuilder.build()
            val builder = RequestBuilder()
            // Adds the fixed test-device id.
            builder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
            val request = AdRequestData(builder)
            y7_2.a(adLoader.context)
            // When both checks are true, the request runs on the background executor and the
            // method returns. Otherwise it is sent directly on the calling thread.
            if (Z7_2.c.o() as Boolean) {
                val flag = y7_2.La
                if (AdClientConfig.instance.flags.read(flag) as Boolean) {
                    AdExecutors.background.execute(LoadAdTask(18, adLoader, request))
                    // Returning skips the direct load below, so only one request is sent.
                    return
                }
            }
            try {
                adLoader.delegate.loadRequest(RequestParcels.create(adLoader.context, request))
            } catch (e: RemoteException) {
                AdLog.error("Failed to load ad.", e)
            }
        }
    }
}
