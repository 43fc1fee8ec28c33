/*
 * Loads a composition, retrying while the state holder reports no success and the callback, given
 * the failure count and last exception, allows another try. A success stores the value and
 * completes the deferred. If the loop stops with the state still incomplete, the last exception is
 * stored and completes the deferred exceptionally. Both writes lock the state and re-check
 * isCompleteState, so a state that is already complete is left alone.
 */
package app.retry

import android.content.Context
import androidx.compose.runtime.MutableState
import composition.CompositionResult
import composition.CompositionSpec
import kotlinx.coroutines.CoroutineScope
import loading.loadComposition

suspend fun CoroutineScope.retryLoadJob(
    block: suspend (Int, Throwable) -> Boolean,
    context: Context,
    config: CompositionSpec,
    pathPrefix: String?,
    pathSuffix: String?,
    extension: String,
    fileName: String,
    stateHolder: MutableState<CompositionResult>,
) {
    // cause is non-null whenever failCount is above zero, which is what makes the cause!! in the
    // loop test hold.
    var failCount = 0
    var cause: Throwable? = null
    // The first attempt always runs; after a failure the callback decides whether to try again.
    while (!stateHolder.value.isSuccessState.value && (failCount == 0 || block(failCount, cause!!))) {
        try {
            // A blank prefix becomes null and any other prefix gets a trailing slash, e.g. "anims"
            // becomes "anims/"; the suffix below follows the same rule.
            val prefix = if (pathPrefix.isNullOrBlank()) {
                null
            } else if (!pathPrefix.endsWith('/')) {
                "$pathPrefix/"
            } else {
                pathPrefix
            }
            val suffix = if (pathSuffix.isNullOrBlank()) {
                null
            } else if (!pathSuffix.endsWith('/')) {
                "$pathSuffix/"
            } else {
                pathSuffix
            }
            // For example, "json" becomes ".json", while a blank extension passes through
            // unchanged.
            val normalizedExtension = if (extension.isNotBlank() && !extension.startsWith(".")) {
                ".$extension"
            } else {
                extension
            }
            val composition = loadComposition(context, config, prefix, suffix, normalizedExtension, fileName)
            val state = stateHolder.value
            synchronized(state) {
                if (!state.isCompleteState.value) {
                    state.valueState.value = composition
                    state.deferred.complete(composition)
                }
            }
        } catch (e: Throwable) {
            cause = e
            failCount++
        }
    }
    if (!stateHolder.value.isCompleteState.value && cause != null) {
        val state = stateHolder.value
        synchronized(state) {
            if (!state.isCompleteState.value) {
                state.errorState.value = cause
                state.deferred.completeExceptionally(cause)
            }
        }
    }
}
