package d

import java.util.UUID
import kotlin.jvm.internal.Lambda

/**
 * A selects the behaviour: 0 returns a new random UUID string on every call, any other value
 * returns null.
 */
internal class b_2(arity: Int, val A: Int) : Lambda<Any?>(arity), () -> Any? {

    override operator fun invoke(): Any? {
        return when (A) {
            0 -> UUID.randomUUID().toString()
            else -> null
        }
    }

    companion object {
        @JvmField
        val B = b_2(0, 0)

        @JvmField
        val C = b_2(0, 1)
    }
}
