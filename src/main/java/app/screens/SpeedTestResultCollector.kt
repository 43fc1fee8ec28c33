/*
 * Suspends while collecting currentSpeed and hands every emitted value to a SpeedTestEventHandler
 * built for this activity.
 */
package app.screens

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SpeedTestActivity
import kotlinx.coroutines.CoroutineScope

class SpeedTestResultCollector(private val activity: SpeedTestActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.viewModel.currentSpeed.collect(SpeedTestEventHandler(activity, 2))
    }
}
