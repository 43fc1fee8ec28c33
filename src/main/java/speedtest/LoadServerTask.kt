/*
 * Pings the selected server's host and then turns the readings into display text.
 */
package speedtest

import app.speedtest.PingConfig
import app.speedtest.PingTest
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel
import kotlinx.coroutines.CoroutineScope
import java.net.URL

/** Pings the chosen server and shows its ping and jitter. */
class LoadServerTask(val viewModel: SpeedTestViewModel, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Needs a selected server whose URL parses; only the host part is pinged.
        val host = URL(viewModel.server!!.url).host
        PingTest(PingConfig(4, host, ServerResponseHandler(viewModel), ArrayList())).invoke(scope)
        // A null reading shows as --, and a ping of 23 becomes "23 ms". The jitter is written to
        // downloadText in the same way.
        viewModel.pingText.value = viewModel.latestPing.value?.let { "$it ms" } ?: "--"
        viewModel.downloadText.value = viewModel.jitter.value?.let { "$it ms" } ?: "--"
    }
}
