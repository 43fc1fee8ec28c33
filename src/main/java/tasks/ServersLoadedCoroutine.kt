/*
 * Zeroes the model's download speed, upload speed and progress fraction; the body makes no
 * suspending calls, so it finishes at once.
 */
package tasks

import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel
import kotlinx.coroutines.CoroutineScope

/** A new server list clears the readings of the last run. */
class ServersLoadedCoroutine(val model: SpeedTestViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.downloadMbps.value = 0.0
        model.uploadMbps.value = 0.0
        model.progressFraction.floatValue = 0f
    }
}
