/*
 * Finishes an interstitial load that shares a loading flag with its caller. Either outcome
 * dismisses and drops the shared AdHelper.loadingDialog. On success, if loading is still set, the
 * flag is cleared and the ad is stored in AdStateHolder, shown and given an InterstitialCallback.
 * If the flag was already cleared, the ad is only stored for later. On failure the flag is cleared
 * and onResult(false) is called.
 */
package app.ads

import app.events.AdController
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback as LoadCallback
import com.google.android.gms.ads.LoadAdError
import android.app.Activity
import android.util.Log
import app.ui.AdHelper
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlin.jvm.internal.Ref

class InterstitialLoadCallback(
    private val loading: Ref.BooleanRef,
    private val onResult: (Boolean) -> Unit,
    private val activity: Activity,
    private val adsEvents: AdController
) : LoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        AdHelper.loadingDialog?.apply {
            val activity = context
            // A live Activity context is dismissed directly. Any other context has its dismiss
            // wrapped, so an exception is printed instead of escaping the load callback.
            if (activity is Activity && !activity.isFinishing && !activity.isDestroyed) {
                if (isShowing) dismiss()
            } else {
                try {
                    if (isShowing) dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The dialog is dropped even when it was not showing, so the next load starts without
            // one.
            AdHelper.loadingDialog = null
        }

        // A still-set flag means the caller is waiting for this ad, so it is shown now. A cleared
        // flag means nobody waits, and the ad is only kept.
        if (loading.element) {
            loading.element = false
            AdStateHolder.interstitialAd = ad
            ad.show(activity)
            // The content callback is attached after show(), through the ad just stored in
            // AdStateHolder.
            AdStateHolder.interstitialAd?.fullScreenContentCallback = InterstitialCallback(onResult, adsEvents, 0)

        } else {
            AdStateHolder.interstitialAd = ad
        }

        Log.d("cvv", "onAdLoaded: ")
    }

    override fun onAdFailedToLoad(error: LoadAdError) {

        Log.d("InterstitialAds_", error.toString())
        loading.element = false
        // onResult(false) runs before the dialog is dismissed.
        onResult(false)
        AdHelper.loadingDialog?.apply {
            val activity = context
            if (activity is Activity && !activity.isFinishing && !activity.isDestroyed) {
                if (isShowing) dismiss()
            } else {
                try {
                    if (isShowing) dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            AdHelper.loadingDialog = null
        }
    }
}
