/*
 * Supplies the how-to-use screen's native ad into a Compose state. An ad preloaded in AppIcons is
 * moved in first. Otherwise one loader is built for the how_to_use_native_ad_id unit and sent a
 * single request. The loaded-ad callback writes straight into nativeAdState, so the state may fill
 * after this function returns. Nothing in the body suspends.
 */
package app.ads

// Decompiled original of HowToUseNativeAdLoad.kt (inlined Mobile Ads internals), superseded by the public
// AdLoader calls there; kept out of the build.


import Q4.c_2
import T.d0_2
import W4.A0_2
import W4.B0
import W4.a1_2
import W4.r_2
import android.content.Context
import android.os.RemoteException
import app.control.AdController
import app.speedtest.ui.AppIcons
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.Z7_2
import com.google.android.gms.internal.ads.w8_2
import com.google.android.gms.internal.ads.y7_2

/**
 * Fills nativeAdState, preferring the ad preloaded in AppIcons; a fresh request is made only while
 * the state is still null.
 */
suspend fun HowToUseNativeAdLoad(
    context: Context,
    nativeAdState: d0_2<NativeAd?>,
    adController: AdController
) {
    val nativeAdPreloaded = AppIcons.nativeAd
    if (nativeAdPreloaded != null) {
        // Clearing the shared slot gives the preloaded ad to this caller alone, so a later call
        // cannot take it again.
        AppIcons.nativeAd = null
    }

    nativeAdPreloaded?.let {
        nativeAdState.value = it
    }

    // An ad already in the state, preloaded or from an earlier call, skips the request entirely.
    if (nativeAdState.value == null) {

        val adLoaderBuilder = c_2(context, context.getString(R.string.how_to_use_native_ad_id))
        // Each ad the loader delivers replaces whatever the state holds.
        adLoaderBuilder.b { nativeAd ->
            nativeAdState.value = nativeAd
        }
        // Ad events go to NativeAdListener with adController and tag 6.
        adLoaderBuilder.c(NativeAdListener(adController, 6))
        // A failure to apply options is only logged; the loader is still built and the request
        // still sent.
        try {
            adLoaderBuilder.b.K1(w8_2(4, false, -1, false, 1, null, false, 0, 0, false, 0))
        } catch (e: RemoteException) {
            a5.j.j("Failed to specify native ad options", e)
        }
        val adLoader = adLoaderBuilder.a()

        val adRequestBuilder = A0_2()
        // A fixed test-device id is added to the request.
        adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
        val adRequest = B0(adRequestBuilder)

        val loaderContext = adLoader.a
        y7_2.a(loaderContext)
        // When both flags are on, loading is handed to a background executor
        if (Z7_2.c.o() as Boolean) {
            val flag = y7_2.La
            if (r_2.d.c.a(flag) as Boolean) {
                a5.c_2.b.execute(c6.a_2(18, adLoader, adRequest))
                // Returning here skips the direct load below, so the request is sent only once.
                return
            }
        }
        // On this direct path, a RemoteException is logged and the state stays null, so a later
        // call makes a new request.
        try {
            adLoader.b.F1(a1_2.a(loaderContext, adRequest))
        } catch (e: RemoteException) {
            a5.j.g("Failed to load ad.", e)
        }
    }
}
