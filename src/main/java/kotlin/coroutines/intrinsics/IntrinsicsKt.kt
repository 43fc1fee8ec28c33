/*
 * Starts suspend lambdas that take a receiver, without dispatcher interception.
 * createCoroutineUnintercepted returns a continuation whose first resume runs the lambda. b swaps
 * in the intercepted form of a ContinuationImpl, and c runs the lambda at once. A lambda that is
 * not a BaseContinuationImpl gets an anonymous wrapper, whose type depends on whether the
 * completion's context is EmptyCoroutineContext.
 */
package kotlin.coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

@Suppress("UNCHECKED_CAST")
public fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    val continuation: Continuation<*>
    // A compiled suspend lambda supplies its own create, which builds a fresh instance bound to
    // receiver and completion, so no wrapper is needed.
    if (this is BaseContinuationImpl) {
        continuation = create(receiver, completion)
    } else {
        val context = completion.context
        // Without a context a restricted continuation is enough; it calls the function on its first resume
        continuation = if (context === EmptyCoroutineContext) {
            // label steps: 0 runs the lambda with this wrapper as its continuation, 1 hands the
            // lambda's later result to completion, and any other value throws.
            object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            // Rethrows a failure passed to the first resume, so in that case the
                            // lambda is never called.
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>)
                                .invoke(receiver, this as Continuation<T>)
                        }
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> throw IllegalStateException()
                    }
            }
        } else {
            // Same label steps as above; ContinuationImpl also keeps the non-empty context.
            object : ContinuationImpl(completion as Continuation<Any?>, context) {
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>)
                                .invoke(receiver, this as Continuation<T>)
                        }
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> throw IllegalStateException()
                    }
            }
        }
    }
    return continuation as Continuation<Unit>
}

/**
 * Returns intercepted() for a ContinuationImpl; any other continuation comes back unchanged.
 */
@Suppress("UNCHECKED_CAST")
public fun <T> Continuation<T>.b(): Continuation<T> =
    (this as? ContinuationImpl)?.intercepted() as Continuation<T>? ?: this

/**
 * Invokes the lambda at once with a pass-through wrapper and returns whatever invoke returns. The
 * wrapper's invokeSuspend only unwraps the result for completion.
 */
@Suppress("UNCHECKED_CAST")
public fun <R, T> (suspend R.() -> T).c(receiver: R, completion: Continuation<T>): Any? {
    val context = completion.context
    // Wraps the completion so that the function can be invoked directly
    val continuation: BaseContinuationImpl = if (context === EmptyCoroutineContext) {
        object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
            override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
        }
    } else {
        object : ContinuationImpl(completion as Continuation<Any?>, context) {
            override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
        }
    }
    return (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, continuation as Continuation<T>)
}
