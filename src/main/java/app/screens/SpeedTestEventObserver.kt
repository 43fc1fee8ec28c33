/*
 * Observes downloadPoint with the activity as lifecycle owner and passes each value to a
 * FunctionObserver wrapping SpeedTestCallbacks.
 */
package app.screens

import speedtest.ui2.FunctionObserver
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SpeedTestActivity
import kotlinx.coroutines.CoroutineScope

class SpeedTestEventObserver(private val activity: SpeedTestActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.viewModel.downloadPoint.observe(activity, FunctionObserver(1, SpeedTestCallbacks(activity, 1)))
    }
}
