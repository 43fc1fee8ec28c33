/*
 * Wraps System.currentTimeMillis as a zero-argument function-reference object: INSTANCE carries
 * the owner class, name and JVM signature of that method, and each invoke returns the current time
 * boxed as Any.
 */
package app.util2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class CurrentTimeMillisFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any {
        return System.currentTimeMillis()
    }

    companion object {
        @JvmField
        val INSTANCE = CurrentTimeMillisFunction(
            0, System::class.java, "currentTimeMillis", "currentTimeMillis()J", 0
        )
    }
}
