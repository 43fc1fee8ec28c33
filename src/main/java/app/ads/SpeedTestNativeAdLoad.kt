/*
 * Requests a native ad for the speed test screen into a Compose state, with no preloaded source;
 * the ad is written when the AdLoader reports it.
 */
package app.ads

import android.content.Context
import androidx.compose.runtime.MutableState
import app.events.AdController
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

import com.misadex.lteModeOnly.speedTest.dataUsage.network.R

suspend fun SpeedTestNativeAdLoad(
    context: Context,
    nativeAdState: MutableState<NativeAd?>,
    adController: AdController,
) {
    // The state is set only in the load callback, so a second call made before the first ad
    // arrives still sees null and starts another request.
    if (nativeAdState.value == null) {

        val adLoaderBuilder = AdLoader.Builder(context, context.getString(R.string.speed_test_native_ad_id))
        adLoaderBuilder.forNativeAd { nativeAd ->
            nativeAdState.value = nativeAd
        }
        adLoaderBuilder.withAdListener(NativeImpressionCallback(adController, 9))
        adLoaderBuilder.withNativeAdOptions(NativeAdOptions.Builder().build())
        val adLoader = adLoaderBuilder.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }
}
