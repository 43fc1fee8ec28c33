/*
 * Runs one of two jobs picked by its kind number: reloading the common interstitial, or closing
 * AdHelper's shared loading dialog and showing one of three held interstitials. The dialog and the
 * held ads live in global holders, so this task depends on AdHelper.showLoadingDialog having run
 * first and on the holder for its kind already being filled.
 */
package app.tasks

import android.app.Activity
import app.ads.AdStateHolder
import app.ads.InterstitialState
import app.speedtest.ui.ComposeUtils
import app.ui.AdHelper
import splash.SplashAdState

/**
 * Runs later on the main looper. Kinds 3 and 4 reload the common interstitial after one was shown
 * or failed to show. Kinds 1, 5 and 6 run a moment after the loading dialog appeared: they dismiss
 * it and show the held interstitial (1 the exit gate's, 5 the speed test's, 6 the splash's), whose
 * callback then moves its flow on.
 */
class DelayedTask(val activity: Activity, val kind: Int) : Runnable {
    override fun run() {
        // Kinds other than 1 and 3 to 6 fall through and do nothing.
        when (kind) {
            3, 4 -> ComposeUtils.loadAds(activity)
            1, 5, 6 -> {
                AdHelper.loadingDialog?.dismiss()
                // Clearing the shared field means a later task or showLoadingDialog call finds no
                // dialog left over from this one.
                AdHelper.loadingDialog = null
                val ad = when (kind) {
                    1 -> AdStateHolder.interstitialAd
                    5 -> InterstitialState.interstitialAd
                    else -> SplashAdState.interstitialAd
                }
                // If the activity is finishing or the holder is empty, nothing is shown, but the
                // dialog has still been closed above.
                if (!activity.isFinishing) ad?.show(activity)
            }
        }
    }
}
