/*
 * invoke launches three collectors on the given scope and returns at once. They run concurrently
 * while the scope lives, and cancelling the scope stops all three.
 */
package speedtest

import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Follows the speed-test settings for the view model's lifetime: threads, user agent, buffer size. */
class InitialLoadTask(val viewModel: SpeedTestViewModel, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { MaxThreadsStarter(viewModel).start() }
        scope.launch { UserAgentStarter(viewModel).start() }
        scope.launch { BufferSizeStarter(viewModel).start() }
    }
}
