package app.ui

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import app.ads.BannerSize
import app.ads.BannerView
import app.ads.BaseBannerView
import app.ads.NativeAdCallbackBase
import app.adsruntime.AdsRuntime
import app.ui.compose.AdResult
import app.ui.compose.UpdateManager
import app.ui.compose.UpdateOptions
import app.ui.state.DisposableResult
import app.language2.AppUtils
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.MainViewModel
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SettingsViewModel
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Dispatches on kind, and each branch casts target and arg to its own types, so a kind paired with
 * the wrong target throws ClassCastException.
 */
class AdViewFactory(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
        0 -> {
    val appUpdateResult = arg as AdResult
    // Availability 2: an update can be started
    if (appUpdateResult.availability == 2 && appUpdateResult.intentFor(UpdateOptions.defaults()) != null) {
        val request = target as ResolutionRequest
        try {
            val manager = request.clientLazy.value as UpdateManager
            val requesterActivity = request.activity as Activity?
            val reqCode = request.requestCode
            val options = UpdateOptions.defaults()
            // The used flag lets one AdResult start the update flow at most once, even if this
            // callback fires again.
            if (requesterActivity != null && appUpdateResult.intentFor(options) != null && !appUpdateResult.used) {
                appUpdateResult.used = true
                requesterActivity.startIntentSenderForResult(appUpdateResult.intentFor(options)!!.intentSender, reqCode, null, 0, 0, 0, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Cleared whenever availability is 2, even if starting the flow threw.
        AppUtils.initialized = false
    }
    return Unit
}
        1 -> {
    (target as MainViewModel).selectedTab.intValue = arg as Int
    return Unit
}
        2 -> {
    val value = arg as Int
    (target as (Int) -> Any?).invoke(value)
    return Unit
}
        3 -> {
    (target as SettingsViewModel).theme.intValue = arg as Int
    return Unit
}
        4 -> {
    (target as BaseSpeedTestActivity).setupViews()
    return Unit
}
        5 -> {
    val adContext = arg as Context
    val adLoader: BaseBannerView = BannerView(adContext)
    val displayMetrics = adContext.resources.displayMetrics
    // Width in dp, truncated: 1080 px at density 2.75 gives 392.
    val adWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt()
    val standardSize = BannerSize.STANDARD
    val runtime = AdsRuntime.shared
    val res: Resources? = (adContext.applicationContext ?: adContext).resources
    val appMetrics: DisplayMetrics? = res?.displayMetrics
    // Screen height in dp, or -1 when it cannot be read
    val adHeight = if (res != null && appMetrics != null && res.configuration != null) {
        Math.round(appMetrics.heightPixels / appMetrics.density)
    } else {
        -1
    }
    val adSize: BannerSize
    if (adHeight == -1) {
        adSize = BannerSize.INVALID
    } else {
        // The height cap is 15% of screen height, never above 90: 800 dp high gives 120, capped to
        // 90.
        val min = Math.min(90, Math.round(adHeight * 0.15f))
        // Bands scale the 728x90, 468x60 and 320x50 ratios to the width, with fixed heights
        // between bands: 392 wide gives round(61.25) = 61.
        val height = if (adWidth > 655) {
            Math.round(adWidth / 728.0f * 90.0f)
        } else if (adWidth > 632) {
            81
        } else if (adWidth > 526) {
            Math.round(adWidth / 468.0f * 60.0f)
        } else if (adWidth > 432) {
            68
        } else {
            Math.round(adWidth / 320.0f * 50.0f)
        }
        // The cap applies first and then the floor of 50, so 50 wins when the cap is lower. For
        // 392x800 dp the size is 392x61.
        adSize = BannerSize(adWidth, Math.max(Math.min(height, min), 50))
    }
    // Set even on INVALID.
    adSize.adaptive = true
    adLoader.setAdSize(adSize)
    val adListener = target as NativeAdCallbackBase?
    if (adListener != null) { adLoader.setAdListener(adListener) }
    return adLoader
}
        else -> {
    return DisposableResult(target as NativeAd, 11)
}
        }
    }
}
