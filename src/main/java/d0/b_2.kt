/*
 * Specialises c_2 with no read observer and a write observer taken from m_2.h under the m_2.b
 * lock. Its nested variants wrap the given observers and build the result through m_2.f, while
 * applying it directly throws.
 */
package d0

import C0.a0_2
import T.Y_2

internal class b_2(
    id: Int,
    invalid: k_2
) : c_2(
    id, invalid, null,
    // A single registered observer is used directly, several are merged into one
    synchronized(m_2.b) {
        val observers = m_2.h
        (if (observers.size == 1) observers[0] else null) as ((Any?) -> Any?)? ?: a0_2(6, observers)
    }
) {
    override fun B(
        readObserver: ((Any?) -> Any?)?,
        writeObserver: ((Any?) -> Any?)?
    ): c_2 {
        val nested = a_2(readObserver, writeObserver, 0)
        return m_2.f(Y_2(4, nested)) as g_2 as c_2
    }

    override fun c() {
        synchronized(m_2.b) {
            val current = d
            // Testing d >= 0 and then setting it to -1 inside the lock makes a second call do
            // nothing.
            if (current >= 0) {
                m_2.u(current)
                d = -1
            }
        }
    }

    override fun k() {
        q_2.g()
        throw NullPointerException()
    }

    override fun l() {
        q_2.g()
        throw NullPointerException()
    }

    override fun m() {
        m_2.a()
    }

    override fun t(readObserver: ((Any?) -> Any?)?): g_2 {
        val nested = Y_2(3, readObserver)
        return m_2.f(Y_2(4, nested)) as g_2
    }

    override fun v(): q_2 {
        throw IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot".toString())
    }
}
