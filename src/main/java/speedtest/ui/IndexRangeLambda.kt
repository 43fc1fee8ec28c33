/*
 * Returns a result chosen by kind from a two-argument lambda: kind 0 ignores both arguments and
 * yields GridItemSpan(1), and any other kind casts the second argument to GridState and lists its
 * scroll index, then its scroll offset.
 */
package speedtest.ui

import collections.ListFactories
import kotlin.jvm.internal.Lambda

class IndexRangeLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when {
            kind != 0 -> {
                val gridState = p2 as GridState
                val integers = arrayOf(gridState.scrollPosition.index(), gridState.scrollPosition.scrollOffset())
                return ListFactories.listOf(integers)
            }

            else -> {
                return GridItemSpan(1)
            }
        }
    }

    companion object {
        @JvmField
        val FIRST_INSTANCE = IndexRangeLambda(2, 0)

        @JvmField
        val SECOND_INSTANCE = IndexRangeLambda(2, 1)
    }
}
