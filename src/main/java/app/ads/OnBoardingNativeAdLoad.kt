/*
 * Fills a Compose state with a native ad for onboarding: the one preloaded in
 * VerticalLinker.nativeAd if present, otherwise a fresh AdLoader request. A requested ad arrives
 * later, through the forNativeAd callback.
 */
package app.ads

import android.content.Context
import androidx.compose.runtime.MutableState
import app.events.AdController
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

import boarding.VerticalLinker
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R

suspend fun OnBoardingNativeAdLoad(
    context: Context,
    nativeAdState: MutableState<NativeAd?>,
    adController: AdController
) {
    // Clearing the field after reading it hands a preloaded ad to one call only; a second call
    // finds null there.
    val nativeAdPreloaded = VerticalLinker.nativeAd
    if (nativeAdPreloaded != null) {
        VerticalLinker.nativeAd = null
    }

    nativeAdPreloaded?.let {
        nativeAdState.value = it
    }

    if (nativeAdState.value == null) {

        val adLoaderBuilder = AdLoader.Builder(context, context.getString(R.string.onboarding_activity_native_ad_id))
        adLoaderBuilder.forNativeAd { nativeAd ->
            nativeAdState.value = nativeAd
        }
        adLoaderBuilder.withAdListener(NativeImpressionCallback(adController, 8))
        adLoaderBuilder.withNativeAdOptions(NativeAdOptions.Builder().build())
        val adLoader = adLoaderBuilder.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }
}
