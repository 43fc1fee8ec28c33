/*
 * An error handler in the shape that Flow.catch takes: on any error it sets the shared provider
 * reference to null and ignores the collector.
 */
package app.speedtest

import com.misadex.lteModeOnly.speedTest.dataUsage.network.speedtest.models.STProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ProviderErrorReset(private val rProvider: Ref.ObjectRef<STProvider>) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        rProvider.element = null
    }
}
