/*
 * Stores each value a flow emits into one SpeedTestViewModel setting chosen by kind. Kind 0 sets
 * maxThreads. Kind 1 sets userAgent and starts UserAgentUpdateTask on the IO dispatcher in
 * viewModelScope. Any other kind sets bufferSize. Numbers are converted with toInt.
 */
package speedtest

import androidx.lifecycle.viewModelScope
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class StateCollector(val viewModel: SpeedTestViewModel, val kind: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> viewModel.maxThreads = (value as Number).toInt()
            1 -> {
                viewModel.userAgent = value as String
                viewModel.viewModelScope.launch(Dispatchers.IO + viewModel.downloadCallback) {
                    UserAgentUpdateTask(viewModel).run()
                }
            }
            else -> viewModel.bufferSize = (value as Number).toInt()
        }
    }
}
