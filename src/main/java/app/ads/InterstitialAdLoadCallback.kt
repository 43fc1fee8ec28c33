/*
 * Handles the result of an interstitial load that may have a pending show request. Both outcomes
 * first dismiss and drop AdHelper.loadingDialog. A successful load then either shows the ad at
 * once on the given activity or caches it in InterstitialState. A failure clears both flags and
 * reports onDismissed(false) one second later.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback as LoadCallback
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.events.AdController
import app.ui.AdHelper
import kotlin.jvm.internal.Ref

/**
 * isLoadRequested is a Ref shared with the caller, so clearing it here is visible to the code that
 * created this callback.
 */
class InterstitialAdLoadCallback(
    private val isLoadRequested: Ref.BooleanRef,
    private val onDismissed: (Boolean) -> Unit,
    private val activity: Activity,
    private val adCallback: AdController
) : LoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d("InterstitialAds_", adError.toString())
        isLoadRequested.element = false
        InterstitialState.isLoading = false
        AdHelper.loadingDialog?.let { dialog ->
            val dialogContext = dialog.context
            // A dialog whose activity is finishing or destroyed, or whose context is not an
            // Activity, is dismissed inside try, so an exception from its window is printed
            // instead of thrown.
            if (dialogContext is Activity && !dialogContext.isFinishing && !dialogContext.isDestroyed) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            } else {
                try {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The reference is dropped whether or not dismiss succeeded, so later callbacks find
            // no dialog.
            AdHelper.loadingDialog = null
        }
        // onDismissed(false) runs on the main thread 1000 ms later, never synchronously from this
        // callback.
        Handler(Looper.getMainLooper()).postDelayed({
            onDismissed(false)
        }, 1000)
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        // Same dismissal as on failure, done before the ad is shown or cached.
        AdHelper.loadingDialog?.let { dialog ->
            val dialogContext = dialog.context
            if (dialogContext is Activity && !dialogContext.isFinishing && !dialogContext.isDestroyed) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            } else {
                try {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            AdHelper.loadingDialog = null
        }
        // A pending request consumes the ad at once: the flag is cleared, the ad is shown on
        // the activity, then given InterstitialCallback.
        if (isLoadRequested.element) {
            isLoadRequested.element = false
            InterstitialState.interstitialAd = ad
            ad.show(activity)
            InterstitialState.interstitialAd?.fullScreenContentCallback =
                InterstitialCallback(onDismissed, adCallback, 1)

        } else {
            // Without a pending request the ad is only cached in InterstitialState.
            InterstitialState.interstitialAd = ad
            InterstitialState.isLoading = true
        }
        Log.d("cvv", "onAdLoaded: ")
    }
}
