/*
 * Wraps the provider call for use in a flow. ProviderFetch is a flow body that emits exactly one
 * raw response and completes; an exception from the call reaches the collector instead of an
 * emission.
 */
package provider

import engine.SpeedTestService
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/** Asks the service who the caller's provider is. */
class ProviderRepository(val service: SpeedTestService) {
    suspend fun fetch(): Response<ResponseBody> = service.provider()
}

/** The provider flow's body: one reply. */
class ProviderFetch(val repository: ProviderRepository) : suspend (FlowCollector<Response<ResponseBody>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        collector.emit(repository.fetch())
    }
}
