/*
 * Starts the upload test: a SpeedTestWorker is built for the model's uploadUrl, or for the given
 * url when that is null, and stored on the model as uploadTask. Its uploadMonitor then runs on the
 * main dispatcher.
 */
package tasks

import app.speedtest.SpeedTestWorker
import app.speedtest.uploadMonitor
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import speedtest.ServerResponseHandler

/** The upload test, to the server's upload address. */
class RunTestCoroutine(val model: SpeedTestViewModel, val url: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val task = SpeedTestWorker(model.uploadUrl ?: url, model.maxThreads, ServerResponseHandler(model))
        model.uploadTask = task
        withContext(Dispatchers.Main) { task.uploadMonitor() }
    }
}
