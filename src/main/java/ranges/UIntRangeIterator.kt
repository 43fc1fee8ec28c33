/*
 * Iterates UInt values starting at UInt.MAX_VALUE, adding step with wraparound until the value
 * equals last, which is returned once.
 */
package ranges

import java.util.NoSuchElementException

class UIntRangeIterator(last: Int, step: Int) : Iterator<UInt> {
    private val last = last.toUInt()
    private val step = step.toUInt()

    // Iteration always starts from UInt.MAX_VALUE
    private var notEmpty: Boolean = if (step > 0) UInt.MAX_VALUE <= this.last else UInt.MAX_VALUE >= this.last

    private var next = if (notEmpty) UInt.MAX_VALUE else this.last

    override fun hasNext(): Boolean = notEmpty

    override fun next(): UInt {
        val next = next

        if (next == last) {
            if (!notEmpty) throw NoSuchElementException()
            notEmpty = false
        }
        else {
            // Adding the converted step wraps modulo 2^32, so a step of -1 counts down: with last
            // -3 the values are 4294967295, 4294967294 and 4294967293.
            this.next += step
        }

        return next
    }
}
