/*
 * Suspends while collecting serversState and hands every emitted value to a SpeedTestEventHandler
 * built for this activity.
 */
package app.screens

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SpeedTestActivity
import kotlinx.coroutines.CoroutineScope

class SpeedTestStateCollector(private val activity: SpeedTestActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.viewModel.serversState.collect(SpeedTestEventHandler(activity, 0))
    }
}
