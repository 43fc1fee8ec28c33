/*
 * Feeds each configured user agent into the view model, for as long as the calling coroutine
 * lives.
 */
package speedtest

import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel

class UserAgentStarter(val viewModel: SpeedTestViewModel) {
    suspend fun start() {
        // Each value becomes userAgent and starts an update task.
        viewModel.config.userAgent.collect(StateCollector(viewModel, 1))
    }
}
