/*
 * Turns kind into one single-argument callback that casts target and the argument for that branch.
 * Branches handle an app update check, store a tab or theme index, forward an int to a lambda,
 * rebuild a speed-test screen's views, build a banner AdView or wrap a native ad. Only the banner
 * and native-ad branches return something other than Unit.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import app.screens.BaseSpeedTestActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import app.ui.state.DisposableResult
import app.language2.AppUtils
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.MainViewModel
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SettingsViewModel
import com.google.android.gms.ads.nativead.NativeAd

class AdViewFactory(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
        0 -> {
    val appUpdateResult = arg as AppUpdateInfo
    // Only an available update that allows the IMMEDIATE type goes further; any other result
    // returns Unit and leaves AppUtils.initialized as it was.
    if (appUpdateResult.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateResult.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
        val request = target as ResolutionRequest
        try {
            val manager = request.clientLazy.value as AppUpdateManager
            // A null activity skips the flow but still reaches the reset below.
            val requesterActivity = request.activity as Activity?
            val reqCode = request.requestCode
            val options = AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
            // The manager lets one AppUpdateInfo start the update flow at most once, even if this
            // callback fires again.
            if (requesterActivity != null && appUpdateResult.isUpdateTypeAllowed(options)) {
                manager.startUpdateFlowForResult(appUpdateResult, requesterActivity, options, reqCode)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Cleared whenever an update is available, even if starting the flow threw.
        AppUtils.initialized = false
    }
    return Unit
}
        1 -> {
    (target as MainViewModel).selectedTab.intValue = arg as Int
    return Unit
}
        2 -> {
    // The argument must be an Int, and the lambda's result is dropped.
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
    val adView = AdView(adContext)
    val displayMetrics = adContext.resources.displayMetrics
    // Screen width in dp: for example, 1080 px at density 2.75 gives 392.7, truncated to 392.
    val adWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt()
    val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(adContext, adWidth)
    adView.setAdSize(adSize)
    // With a null listener, the view is returned without one set.
    val adListener = target as AdListener?
    if (adListener != null) { adView.setAdListener(adListener) }
    return adView
}
        else -> {
    // Any kind other than 0..5 lands here, and 11 is passed through as given.
    return DisposableResult(target as NativeAd, 11)
}
        }
    }
}
