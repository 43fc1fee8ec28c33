/*
 * Feeds each configured buffer size into the view model. start suspends until its coroutine is
 * cancelled, since collecting a StateFlow never completes.
 */
package speedtest

import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel

class BufferSizeStarter(val viewModel: SpeedTestViewModel) {
    suspend fun start() {
        // Kind 2 falls to the else branch, so each value is stored in bufferSize.
        viewModel.config.bufferSize.collect(StateCollector(viewModel, 2))
    }
}
