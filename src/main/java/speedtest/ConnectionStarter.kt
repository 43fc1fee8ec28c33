package speedtest

import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel

class ConnectionStarter(val viewModel: SpeedTestViewModel) {
    suspend fun start() {
        // Each emitted value becomes maxThreads. This suspends while the flow emits.
        viewModel.config.connection.collect(StateCollector(viewModel, 0))
    }
}
