/*
 * Lets a suspended collectSubscribers call resume: each resumption calls invokeSuspend, which
 * stores the delivered result, marks the label and re-enters collectSubscribers with this same
 * object, so the saved iterator, key, mutex and maps are read back and work continues from label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.session

import W7.a_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of DependencyResolver.collectSubscribers between resumptions.
class ResolveContinuation(val resolver: DependencyResolver, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var dependencies: Map<*, *>? = null
    var iterator: Iterator<*>? = null
    var key: SubscriberKey? = null
    var mutex: a_2? = null
    var subscribers: Map<*, *>? = null
    var value: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing in the sign bit keeps the lower bits, so label 1 becomes Int.MIN_VALUE + 1 before
        // collectSubscribers sees it.
        label = label or Int.MIN_VALUE
        return resolver.collectSubscribers(this)
    }
}
