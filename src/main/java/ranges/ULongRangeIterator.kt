/*
 * Iterates ULong values starting at ULong.MAX_VALUE, stepping with wraparound until the value
 * equals last.
 */
package ranges

import java.util.NoSuchElementException

class ULongRangeIterator(last: Long, step: Long) : Iterator<ULong> {
    private val last = last.toULong()
    private val step = step.toULong()

    // Iteration always starts from ULong.MAX_VALUE
    private var notEmpty: Boolean = if (step > 0) ULong.MAX_VALUE <= this.last else ULong.MAX_VALUE >= this.last

    /**
     * An empty iterator starts at last, so its first next() call takes the throwing branch.
     */
    private var next = if (notEmpty) ULong.MAX_VALUE else this.last

    override fun hasNext(): Boolean = notEmpty

    override fun next(): ULong {
        val next = next

        // Reaching last yields that value once and clears notEmpty.
        if (next == last) {
            if (!notEmpty) throw NoSuchElementException()
            notEmpty = false
        }
        else {
            this.next += step
        }

        return next
    }
}
