/*
 * Suspend block that writes one given server into the speed test view model's selectedServer
 * state; the event handler runs it on the main dispatcher.
 */
package app.screens

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SpeedTestActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.speedtest.models.STServer

import kotlinx.coroutines.CoroutineScope

class SelectServerCoroutine(
    val activity: SpeedTestActivity,
    val server: STServer
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.selectedServer.value = server
    }
}
