package app.speedtest

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** A download worker that fails (no connection, closed socket) ends the run and reports it. */
open class DownloadContext(val holder: InterstitialAdHolder) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        InterstitialAdHolder.downloadCancelled = true
        holder.callback?.onError(exception.message.toString())
    }
}

/** The same for an upload worker. */
class UploadContext(holder: InterstitialAdHolder) : DownloadContext(holder) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        InterstitialAdHolder.stopped = true
        holder.callback?.onError(exception.message.toString())
    }
}
