/*
 * Fetches provider details and hands them back through a shared reference. The flow built from
 * ProviderFetch runs on the IO dispatcher, ProviderInfoCollector writes each reply into rProvider,
 * and ProviderResultReset sets rProvider to null when the flow fails.
 */
package app.speedtest

import com.misadex.lteModeOnly.speedTest.dataUsage.network.speedtest.models.STProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import provider.ProviderFetch
import provider.ProviderRepository

class ProviderFetchLambda internal constructor(
    private val providerRepository: ProviderRepository,
    private val rProvider: Ref.ObjectRef<STProvider>
) : suspend (CoroutineScope) -> STProvider? {
    override suspend fun invoke(scope: CoroutineScope): STProvider? {
        flow(ProviderFetch(providerRepository))
            .flowOn(Dispatchers.IO)
            .catch(ProviderResultReset(rProvider))
            .collect(ProviderInfoCollector(rProvider))
        // This is read only after collect has returned, so it holds whatever the collector or the
        // error handler wrote last.
        return rProvider.element
    }
}
