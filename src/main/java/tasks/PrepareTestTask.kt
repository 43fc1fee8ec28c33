/*
 * Prepares a speed test in a fixed order: servers are marked loading, the provider is fetched,
 * then the server list is fetched on the IO dispatcher and handed to ServerSearchCollector.
 * Failures go through ErrorCallbackSuspend to a ServerResponseHandler.
 */
package tasks

import app.speedtest.ErrorCallbackSuspend
import app.speedtest.ProviderFetchLambda
import app.speedtest.ServerSearchCollector
import com.misadex.lteModeOnly.speedTest.dataUsage.network.speedtest.models.STProvider
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import serverstate.ServersLoading
import speedtest.ServerResponseHandler
import kotlin.jvm.internal.Ref

/** Loads the caller's provider, then the server list (nearest first) into the server state. */
class PrepareTestTask(val viewModel: SpeedTestViewModel, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.serversState.value = ServersLoading
        // One holder is passed to both ProviderFetchLambda and ServerSearchCollector, so both work
        // on the same provider reference.
        val pRef = Ref.ObjectRef<STProvider>()
        viewModel.provider = ProviderFetchLambda(viewModel.providerRepository, pRef).invoke(scope)
        val handler = ServerResponseHandler(viewModel)
        // flowOn moves only the upstream fetch to IO, and catch handles errors from that upstream,
        // while collection runs in the caller's context.
        flow { emit(viewModel.serverRepository.fetch()) }
            .flowOn(Dispatchers.IO)
            .catch(ErrorCallbackSuspend(handler))
            .collect(ServerSearchCollector(viewModel.serverRepository, pRef, handler))
    }
}
