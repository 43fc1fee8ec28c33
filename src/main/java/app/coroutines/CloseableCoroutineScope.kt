/*
 * Wraps a coroutine context as a closeable scope: close cancels the context's Job, and does
 * nothing when the context has none.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

public class CloseableCoroutineScope(context: CoroutineContext) : AutoCloseable, CoroutineScope {
    override val coroutineContext: CoroutineContext = context

    override fun close() {
        coroutineContext[Job]?.cancel()
    }
}
