/*
 * Fills the main screen's native-ad holder while also reporting through onLoad. The ad cached on
 * AdHelper is taken first. Otherwise a loader on a resource-id ad unit is built, with
 * StateSetterListener kind 2 holding adHolder and DialogLambda kind 6 holding onLoad and
 * adsEvents, and one request is sent.
 */
package app.ads

// Decompiled original of MainNativeAdCallbackCoroutine.kt, superseded by the rewrite there; kept out of the build.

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
import app.ui4.AdHelper
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.Z7_2
import com.google.android.gms.internal.ads.w8_2
import com.google.android.gms.internal.ads.y7_2
import datausage.ui.DialogLambda
import state.ObservableState

/**
 * Takes AdHelper.nativeAd if present and clears it, so it is used once. onLoad goes only to the
 * DialogLambda listener. When the holder is already filled, no request is made and onLoad is never
 * called here.
 */
suspend fun loadMainNativeAdCallback(
    context: Context,
    adHolder: ObservableState<NativeAd?>,
    onLoad: (Boolean) -> Unit,
    adsEvents: AdController
) {
    // apply returns its receiver, so cachedAd is the ad taken, and the field is cleared only when
    // it held one.
    val cachedAd = AdHelper.nativeAd?.apply { AdHelper.nativeAd = null }
    // With no cached ad, an earlier value in adHolder stays.
    cachedAd?.let { adHolder.value = it }

    if (adHolder.value == null) {
        // The ad unit id comes from a string resource given by numeric id.
        val adUnitId = context.getString(2131689601)
        val loaderBuilder = NativeLoaderBuilder(context, adUnitId)
        loaderBuilder.onNativeAd(StateSetterListener(adHolder, 2))
        loaderBuilder.setListener(DialogLambda(6, onLoad, adsEvents))
        try {
            // A logged failure here does not stop the load.
            loaderBuilder.delegate.applyOptions(w8_2(4, false, -1, false, 1, null, false, 0, 0, false, 0))
        } catch (e: RemoteException) {
            AdLog.warn("Failed to specify native ad options", e)
        }
        val adLoader = loaderBuilder.build()

        val request = AdRequestData(
            RequestBuilder().apply {
                // The same fixed test-device id as the other loaders is added.
                testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
            }
        )

        y7_2.a(adLoader.context)
        // Both checks must be true to use the background executor. Otherwise the load is sent
        // directly, and a RemoteException is only logged.
        if (Z7_2.c.o() as Boolean && AdClientConfig.instance.flags.read(y7_2.La) as Boolean) {
            // Runs later on the background executor, so this function returns first.
            AdExecutors.background.execute(LoadAdTask(18, adLoader, request))
        } else {
            try {
                // On RemoteException only a log is written, and adHolder stays null for a later
                // retry.
                adLoader.delegate.loadRequest(RequestParcels.create(adLoader.context, request))
            } catch (e: RemoteException) {
                AdLog.error("Failed to load ad.", e)
            }
        }
    }
}
