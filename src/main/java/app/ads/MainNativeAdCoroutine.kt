/*
 * Fills the home screen's native-ad holder. It first tries the ad shared through NativeAdLoader
 * and only falls back to its own request on the home unit when nothing is available. The fresh ad
 * reaches the holder later through StateSetterListener, and NativeImpressionCallback receives the
 * AdController.
 */
package app.ads

import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import android.content.Context
import androidx.compose.runtime.MutableState
import app.events.AdController
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

suspend fun loadMainNativeAd(
    context: Context,
    adsEvents: AdController,
    adHolder: MutableState<NativeAd?>,
) {
        // preload = false empties the shared slot without starting a replacement load for it.
        val cachedAd = NativeAdLoader.takeNativeAd(
            context = context,
            adsEvents = adsEvents,
            preload = false
        )
        // A taken ad overwrites whatever the holder already contained.
        cachedAd?.let { adHolder.value = it }

        // The request runs only when neither the shared slot nor the holder had an ad.
        if (adHolder.value == null) {
            val adUnitId = context.getString(R.string.home_native_ad_unit)
            val loaderBuilder = AdLoader.Builder(context, adUnitId)
            loaderBuilder.forNativeAd(StateSetterListener(adHolder, 1))
            loaderBuilder.withAdListener(NativeImpressionCallback(adsEvents, 5))
            loaderBuilder.withNativeAdOptions(NativeAdOptions.Builder().build())
            loaderBuilder.build().loadAd(AdRequest.Builder().build())
        }
}
