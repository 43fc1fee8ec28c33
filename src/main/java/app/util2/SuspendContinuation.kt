/*
 * Stores the state of a suspended call: invokeSuspend records the result, sets the top bit of
 * flags, and then re-enters d_2.i with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util2

import androidx.lifecycle.o_2
import app.speedtest.ui.d_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Coroutine continuation wrapper
class SuspendContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var owner: o_2? = null
    var resultRef: Ref.ObjectRef<*>? = null
    var result: Any? = null
    var flags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing with Int.MIN_VALUE sets only the sign bit and leaves the other flag bits intact.
        this.flags = this.flags or Int.MIN_VALUE
        return d_2.i(null, this)
    }
}
