package app.tasks

import android.app.Activity
import app.ui.AdHelper
import splash.ConstraintHelper

/**
 * Runs a moment after the loading dialog appeared: kind 6 dismisses it and shows the splash
 * interstitial held in ConstraintHelper, whose callback then moves the splash on.
 */
class DelayedTask(val activity: Activity, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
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
