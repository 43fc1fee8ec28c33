/*
 * Two shared instances cover both kinds: randomUuid gives a fresh string on every invoke, and none
 * always returns null. Both take no arguments.
 */
package d

import java.util.UUID
import kotlin.jvm.internal.Lambda

/**
 * kind selects the behaviour: 0 returns a new random UUID string on every call, any other value
 * returns null.
 */
internal class UuidSupplier(arity: Int, val kind: Int) : Lambda<Any?>(arity), () -> Any? {

    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> UUID.randomUUID().toString()
            else -> null
        }
    }

    companion object {
        @JvmField
        val randomUuid = UuidSupplier(0, 0)

        @JvmField
        val none = UuidSupplier(0, 1)
    }
}
