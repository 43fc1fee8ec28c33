/*
 * These handlers are installed in a coroutine context. They receive exceptions that a launched
 * coroutine leaves uncaught and pass each message to ServerResponseHandler.onError. The class is
 * open so that UploadCallback shares the handling as a distinct type.
 */
package speedtest

import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** A failed step of the test (no network, a refused connection) ends like a server error. */
open class DownloadCallback(val viewModel: SpeedTestViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ServerResponseHandler(viewModel).onError(exception.message.toString())
    }
}

/** The same for the upload step. */
class UploadCallback(viewModel: SpeedTestViewModel) : DownloadCallback(viewModel)
