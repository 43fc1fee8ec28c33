package app.ads

import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import android.content.Context
import androidx.compose.runtime.MutableState
import app.events.AdController
import app.ui.AdHelper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * Takes AdHelper.nativeAd if present and clears it, so it is used once. onLoad hears whether the
 * request filled. When the holder is already filled, no request is made and onLoad is never
 * called here.
 */
suspend fun loadMainNativeAdCallback(
    context: Context,
    adHolder: MutableState<NativeAd?>,
    onLoad: (Boolean) -> Unit,
    adsEvents: AdController
) {
    val cachedAd = AdHelper.nativeAd?.apply { AdHelper.nativeAd = null }
    cachedAd?.let { adHolder.value = it }

    if (adHolder.value == null) {
        val adUnitId = context.getString(R.string.exit_native_ad_unit)
        val loaderBuilder = AdLoader.Builder(context, adUnitId)
        loaderBuilder.forNativeAd(StateSetterListener(adHolder, 2))
        loaderBuilder.withAdListener(object : AdListener() {
            override fun onAdLoaded() = onLoad(true)
            override fun onAdFailedToLoad(error: LoadAdError) = onLoad(false)
        })
        loaderBuilder.withNativeAdOptions(NativeAdOptions.Builder().build())
        loaderBuilder.build().loadAd(AdRequest.Builder().build())
    }
}
