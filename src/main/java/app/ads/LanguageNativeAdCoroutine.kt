/*
 * Puts a native ad into the Compose state holder. It first takes the ad cached in AppOpenManager
 * and clears that cache, so the cached ad is used by one screen only. A network request is made
 * only when the holder is still empty. The loaded ad arrives later through StateSetterListener
 * with the same holder, while NativeImpressionCallback receives the AdController.
 */
package app.ads

import android.content.Context
import androidx.compose.runtime.MutableState
import app.events.AdController
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import app.ui.compose3.AppOpenManager

suspend fun loadLanguageNativeAd(
    context: Context,
    adHolder: MutableState<NativeAd?>,
    adsEvents: AdController
) {
    val cachedAd = AppOpenManager.nativeAd?.also { AppOpenManager.nativeAd = null }
    cachedAd?.let { adHolder.value = it }

    // Also skipped when the holder already had an ad before the call, even if nothing was cached.
    if (adHolder.value == null) {
        val adUnitId = context.getString(2131689523)
        val loaderBuilder = AdLoader.Builder(context, adUnitId)
        loaderBuilder.forNativeAd(StateSetterListener(adHolder, 0))
        loaderBuilder.withAdListener(NativeImpressionCallback(adsEvents, 4))
        loaderBuilder.withNativeAdOptions(NativeAdOptions.Builder().build())
        val adLoader = loaderBuilder.build()
        // loadAd only starts the request; the function returns without waiting for the ad.
        adLoader.loadAd(AdRequest.Builder().build())
    }
}
