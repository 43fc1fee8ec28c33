/*
 * One-argument function whose work depends on mode: mode 0 wraps the argument in a new c_2 with a
 * fresh id, and any other mode passes it to both stored functions.
 */
package d0

import kotlin.jvm.internal.Lambda

internal class a_2(
    block: ((Any?) -> Any?)?,
    observer: ((Any?) -> Any?)?,
    mode: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    val A = mode
    val B = block
    val C = observer

    override operator fun invoke(p1: Any?): Any? {
        return when (A) {
            0 -> {
                val invalid = p1 as k_2
                // Postfix increment inside the m_2.b lock yields the old counter, so concurrent
                // calls get distinct ids.
                val id = synchronized(m_2.b) {
                    m_2.d++
                }
                c_2(id, invalid, B, C)
            }
            1 -> {
                B!!.invoke(p1)
                C!!.invoke(p1)
                Unit
            }
            else -> {
                B!!.invoke(p1)
                C!!.invoke(p1)
                Unit
            }
        }
    }
}
