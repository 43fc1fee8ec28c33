/*
 * Coroutine exception handlers for a speed-test run's workers. Each one is both the context
 * element and the handler, keyed on CoroutineExceptionHandler, so a worker launched with it
 * reports an uncaught failure here. A download failure raises downloadCancelled and an upload
 * failure raises stopped; both flags are shared in SpeedTestWorker's companion. The message goes
 * to the holder's callback.
 */
package app.speedtest

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** A download worker that fails (no connection, closed socket) ends the run and reports it. */
open class DownloadContext(val holder: SpeedTestWorker) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        SpeedTestWorker.downloadCancelled = true
        // A null message is sent as the text "null". With no callback, only the flag is set.
        holder.callback?.onError(exception.message.toString())
    }
}

/** The same for an upload worker. */
class UploadContext(holder: SpeedTestWorker) : DownloadContext(holder) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        SpeedTestWorker.stopped = true
        holder.callback?.onError(exception.message.toString())
    }
}
