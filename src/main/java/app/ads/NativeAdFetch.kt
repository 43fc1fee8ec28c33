/*
 * Fills a Compose state with a native ad, first from NativeAdLoader.takeNativeAd and otherwise by
 * a fresh AdLoader request for the result-screen unit. A requested ad is written to the state only
 * when it loads, after this function returns.
 */
package app.ads

import android.content.Context
import androidx.compose.runtime.MutableState
import app.events.AdController
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

suspend fun NativeAdFetch(
    context: Context,
    adController: AdController,
    nativeAdState: MutableState<NativeAd?>
) {
    val nativeAd = NativeAdLoader.takeNativeAd(context, adController, true)
    nativeAd?.let {
        nativeAdState.value = it
    }

    // A null from takeNativeAd leaves the state untouched, so a request is made only if the state
    // is still empty.
    if (nativeAdState.value == null) {

        val adLoaderBuilder = AdLoader.Builder(context, context.getString(R.string.result_screen_native_ad_id))
        adLoaderBuilder.forNativeAd { nativeAd ->
            nativeAdState.value = nativeAd
        }
        adLoaderBuilder.withAdListener(NativeImpressionCallback(adController, 7))
        adLoaderBuilder.withNativeAdOptions(NativeAdOptions.Builder().build())
        val adLoader = adLoaderBuilder.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }
}
