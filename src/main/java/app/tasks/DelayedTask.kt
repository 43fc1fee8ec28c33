package app.tasks

import android.app.Activity
import app.ads.AdStateHolder
import app.ads.InterstitialState
import app.speedtest.ui.ComposeUtils
import app.ui.AdHelper
import splash.ConstraintHelper

/**
 * Runs later on the main looper. Kind 1 shows the held exit interstitial. Kinds 3 and 4 reload
 * the common interstitial after one was shown or failed to show. Kind 5 shows the held
 * speed-test interstitial. Kind 6 runs a moment after the loading dialog appeared: it dismisses
 * it and shows the splash interstitial held in ConstraintHelper, whose callback then moves the
 * splash on.
 */
class DelayedTask(val activity: Activity, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                AdHelper.loadingDialog?.dismiss()
                AdHelper.loadingDialog = null
                if (!activity.isFinishing) AdStateHolder.interstitialAd?.show(activity)
            }
            3, 4 -> ComposeUtils.loadAds(activity)
            5 -> {
                AdHelper.loadingDialog?.dismiss()
                AdHelper.loadingDialog = null
                if (!activity.isFinishing) InterstitialState.interstitialAd?.show(activity)
            }
            6 -> {
                AdHelper.loadingDialog?.dismiss()
                AdHelper.loadingDialog = null
                if (!activity.isFinishing) {
                    ConstraintHelper.interstitialAd?.show(activity)
                }
            }
        }
    }
}
