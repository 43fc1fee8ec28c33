/*
 * Fills the main screen's native-ad holder. It first takes NativeAdLoader's shared cached ad
 * without starting a refill. When the holder is still empty, it builds a separate loader on a
 * resource-id ad unit, with StateSetterListener kind 1 given adHolder and NativeImpressionCallback
 * kind 5 given adsEvents, and sends one request. Because the shared cache is not refilled here, a
 * later screen that relies on NativeAdLoader finds it empty until something else calls
 * loadNativeAd.
 */
package app.ads

// Decompiled original of MainNativeAdCoroutine.kt, superseded by the rewrite there; kept out of the build.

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
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.Z7_2
import com.google.android.gms.internal.ads.w8_2
import com.google.android.gms.internal.ads.y7_2
import state.ObservableState

/**
 * Follows the same flow as the language loader, but draws first on NativeAdLoader's single cached
 * slot.
 */
suspend fun loadMainNativeAd(
    context: Context,
    adsEvents: AdController,
    adHolder: ObservableState<NativeAd?>,
) {
        // preload is false, so taking the cached ad does not start a refill in NativeAdLoader.
        val cachedAd = NativeAdLoader.takeNativeAd(
            context = context,
            adsEvents = adsEvents,
            preload = false
        )
        // A null from the cache keeps any ad adHolder already holds.
        cachedAd?.let { adHolder.value = it }

        if (adHolder.value == null) {
            // The ad unit id comes from a string resource by numeric id.
            val adUnitId = context.getString(2131689586)
            val loaderBuilder = NativeLoaderBuilder(context, adUnitId)
            // Uses its own ad unit and listener variant, so this load fills adHolder rather than
            // NativeAdLoader's cache.
            loaderBuilder.onNativeAd(StateSetterListener(adHolder, 1))
            loaderBuilder.setListener(NativeImpressionCallback(adsEvents, 5))
            try {
                // An options failure is logged and the request still goes out.
                loaderBuilder.delegate.applyOptions(w8_2(4, false, -1, false, 1, null, false, 0, 0, false, 0))
            } catch (e: RemoteException) {
                AdLog.warn("Failed to specify native ad options", e)
            }
            val adLoader = loaderBuilder.build()

            val request = AdRequestData(
                RequestBuilder().apply {
                    // A fixed test-device id is added to the request.
                    testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
                }
            )

            y7_2.a(adLoader.context)
            // Both checks must be true to use the background executor; otherwise the load is sent
            // directly.
            if (Z7_2.c.o() as Boolean && AdClientConfig.instance.flags.read(y7_2.La) as Boolean) {
                // Queued on the background executor; the function returns before the ad arrives.
                AdExecutors.background.execute(LoadAdTask(18, adLoader, request))
            } else {
                try {
                    // On RemoteException only a log is written; adHolder stays null so a later
                    // call tries again.
                    adLoader.delegate.loadRequest(RequestParcels.create(adLoader.context, request))
                } catch (e: RemoteException) {
                    AdLog.error("Failed to load ad.", e)
                }
            }
        }
}
