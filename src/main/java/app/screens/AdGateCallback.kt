/*
 * Gates the closing of MainActivity behind an interstitial ad. Kind 0 chooses between loading a
 * new ad, reusing the ad cached in AdStateHolder, or continuing at once. Kind 1 is the
 * continuation handed to the timeout task and the ad callbacks; it sets the subscription value and
 * finishes the activity.
 */
package app.screens

import app.ads.AdStateHolder
import app.ads.BooleanResetTask
import app.ads.InterstitialLoadCallback
import app.config.FeatureFlags
import app.tasks.DelayedTask
import app.ui.AdHelper
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.MainActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlin.jvm.internal.Ref

class AdGateCallback(
    private val kind: Int,
    private val activity: MainActivity,
) : Function1<Boolean, Unit> {
    override fun invoke(premium: Boolean) {
        when (kind) {
            0 -> {
                // If the user is premium or ads are disabled, canShow is false, so the flow goes
                // straight to proceed.
                val canShow = FeatureFlags.adsEnabled && !premium
                val controller = activity.adController()
                val proceed: (Boolean) -> Unit = AdGateCallback(1, activity)
                if (canShow) {
                    // The 12-second task and the load callback share this flag; here only the
                    // cached-ad branch clears it.
                    val flag = Ref.BooleanRef().apply { element = true }
                    android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(BooleanResetTask(flag, proceed, 0), 12_000L)
                    AdHelper.showLoadingDialog(activity)
                    if (AdStateHolder.interstitialAd == null) {
                        try {
                            InterstitialAd.load(
                                activity,
                                activity.getString(R.string.interstitialAdUnitID),
                                AdRequest.Builder().build(),
                                InterstitialLoadCallback(flag, proceed, activity, controller)
                            )
                        } catch (e: Exception) {
                        }
                    } else {
                        // A cached ad needs no loading, so the flag is cleared before the
                        // 1.5-second task and the dismissal callback are attached.
                        flag.element = false
                        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(DelayedTask(activity, 1), 1500L)
                        AdStateHolder.interstitialAd?.fullScreenContentCallback = app.ads.InterstitialCallback(proceed, controller, 0)
                    }
                } else {
                    proceed(false)
                }
            }
            else -> {
                // This runs for any argument, so even proceed(false) ends with the value set to
                // true.
                activity.viewModel.isSubscriptionPurchased.value = true
                activity.finish()
            }
        }
    }
}
