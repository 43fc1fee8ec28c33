/*
 * Sends a caught error's message to the ServerResponseHandler, as the text "null" when the error
 * has no message.
 */
package app.speedtest

import kotlinx.coroutines.flow.FlowCollector
import speedtest.ServerResponseHandler

class ErrorCallbackSuspend(private val callback: ServerResponseHandler) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        callback.onError(error.message.toString())
    }
}
