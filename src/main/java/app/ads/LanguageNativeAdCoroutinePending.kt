/*
 * Fills the language screen's native-ad holder. An ad cached on AppOpenManager is taken first;
 * otherwise a loader is built on a string-resource ad unit and sent one request.
 * StateSetterListener kind 0 is handed adHolder for the loaded ad, and NativeImpressionCallback
 * kind 4 receives adsEvents.
 */
package app.ads

// Decompiled original of LanguageNativeAdCoroutine.kt (inlined Mobile Ads internals), superseded by the public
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
import appopen.AppOpenManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.Z7_2
import com.google.android.gms.internal.ads.w8_2
import com.google.android.gms.internal.ads.y7_2
import state.ObservableState

/**
 * Takes the ad cached in AppOpenManager, if any, and clears that field so the ad is used only
 * once. A new request is made only if adHolder is still empty. Nothing in the body suspends.
 */
suspend fun loadLanguageNativeAd(
    context: Context,
    adHolder: ObservableState<NativeAd?>,
    adsEvents: AdController
) {
    // also runs only when the field is non-null, so an empty cache is left as it is.
    val cachedAd = AppOpenManager.nativeAd?.also { AppOpenManager.nativeAd = null }
    // A null cache leaves any ad already in adHolder untouched.
    cachedAd?.let { adHolder.value = it }

    // If adHolder already holds an ad from an earlier call, no request is made.
    if (adHolder.value == null) {
        // The ad unit id comes from a string resource looked up by its numeric id.
        val adUnitId = context.getString(2131689523)
        val loaderBuilder = NativeLoaderBuilder(context, adUnitId)
        loaderBuilder.onNativeAd(StateSetterListener(adHolder, 0))
        loaderBuilder.setListener(NativeImpressionCallback(adsEvents, 4))
        try {
            // A failure here is only logged; the load still proceeds.
            loaderBuilder.delegate.applyOptions(w8_2(4, false, -1, false, 1, null, false, 0, 0, false, 0))
        } catch (e: RemoteException) {
            AdLog.warn("Failed to specify native ad options", e)
        }
        val adLoader = loaderBuilder.build()

        val request = AdRequestData(RequestBuilder().apply {
            // A fixed test-device id is added to the request.
            testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
        })

        y7_2.a(adLoader.context)
        // Both checks must be true for the load to run on the background executor. Otherwise it
        // loads directly, and a RemoteException is only logged.
        if (Z7_2.c.o() as Boolean && AdClientConfig.instance.flags.read(y7_2.La) as Boolean) {
            // Queued work; the function returns before the ad loads.
            AdExecutors.background.execute(LoadAdTask(18, adLoader, request))
        } else {
            try {
                // If this throws, the holder stays null, so the next call requests again.
                adLoader.delegate.loadRequest(RequestParcels.create(adLoader.context, request))
            } catch (e: RemoteException) {
                AdLog.error("Failed to load ad.", e)
            }
        }
    }
}
