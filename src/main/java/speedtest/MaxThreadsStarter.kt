/*
 * Feeds each configured thread count into the view model, for as long as the calling coroutine
 * lives.
 */
package speedtest

import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel

class MaxThreadsStarter(val viewModel: SpeedTestViewModel) {
    suspend fun start() {
        // Each emitted value becomes maxThreads. This suspends while the flow emits.
        viewModel.config.maxThreads.collect(StateCollector(viewModel, 0))
    }
}
