package speedtest

import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel

class ProviderStarter(val viewModel: SpeedTestViewModel) {
    suspend fun start() {
        // Each value becomes userAgent and starts an update task.
        viewModel.config.provider.collect(StateCollector(viewModel, 1))
    }
}
