/*
 * Decides whether an interstitial ad runs before the speed-test flow continues. With ads on, it
 * posts a 20-second timer task, shows a loading dialog, and then either loads a new interstitial
 * or reuses the one held in InterstitialState. With ads off, it calls the shared callback with
 * false at once. The timer task and the load callback get the same BooleanRef.
 */
package app.screens

import android.os.Handler
import android.os.Looper
import app.ads.BooleanResetTask
import app.ads.InterstitialCallback
import app.ads.InterstitialAdLoadCallback
import app.ads.InterstitialState
import app.config.FeatureFlags
import app.tasks.DelayedTask
import app.ui.AdHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SpeedTestActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class AdSpeedTestLauncher(private val activity: SpeedTestActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val adsEnabled = FeatureFlags.adsEnabled

        val adsEvent1 = activity.adsEvent

        val resetAdsBtnState = SpeedTestCallbacks(activity, 0)

        if (adsEnabled) {
            // Shared with the timeout task and the load callback
            val isTimeout = Ref.BooleanRef()
            // Set to true before the timer is posted and the load starts. Only the cached-ad
            // branch below clears it here.
            isTimeout.element = true
            Handler(Looper.getMainLooper()).postDelayed(BooleanResetTask(isTimeout, resetAdsBtnState, 1), 20000)
            AdHelper.showLoadingDialog(activity)

            if (InterstitialState.interstitialAd == null) {
                val adReq = AdRequest.Builder().build()
                try {
                    InterstitialAd.load(
                        activity,
                        activity.getString(R.string.RESULT_INTER_ID),
                        adReq,
                        InterstitialAdLoadCallback(isTimeout, resetAdsBtnState, activity, adsEvent1)
                    )
                } catch (e: Exception) {
                    // Ignored
                }
            } else {
                // A cached ad needs no load, so the flag is cleared and the next step is posted
                // 1500 ms later.
                isTimeout.element = false
                Handler(Looper.getMainLooper()).postDelayed(DelayedTask(activity, 5), 1500)
                InterstitialState.interstitialAd?.fullScreenContentCallback = InterstitialCallback(resetAdsBtnState, adsEvent1, 2)
            }
        } else {
            resetAdsBtnState.invoke(false)
        }
    }
}
