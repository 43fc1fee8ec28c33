/*
 * invoke only stores the URL on the view model. It launches nothing on the scope and does not
 * suspend, so the caller decides when the test runs.
 */
package speedtest

import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel
import kotlinx.coroutines.CoroutineScope

/** Makes the chosen server's directory the download base: the test can start from stage 2. */
class ServerTestTask(val viewModel: SpeedTestViewModel, val url: String, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.downloadUrl = url
    }
}
