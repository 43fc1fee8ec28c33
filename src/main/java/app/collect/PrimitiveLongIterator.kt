/*
 * Walks either the keys of a LongSparseArray (kind 0) or the elements of a LongArray (kind 1)
 * using one position counter. nextLong advances the counter, and hasNext compares it with the
 * source's current size.
 */
package app.collect

import android.util.LongSparseArray
import kotlin.collections.LongIterator

/**
 * Iterates over the keys of a [LongSparseArray] or over the elements of a [LongArray].
 */
class PrimitiveLongIterator
private constructor(
    val source: Any,
    val kind: Int
) : LongIterator() {
    var position = 0

    constructor(source: LongSparseArray<*>) : this(source as Any, 0)
    constructor(source: LongArray) : this(source as Any, 1)

    override fun nextLong(): Long =
        when (kind) {
            0 -> (source as LongSparseArray<*>).keyAt(position++)
            else -> {
                try {
                    (source as LongArray)[position++]
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // Undoes the increment so position stays at the array length after a failed
                    // call. The error is then reported as NoSuchElementException, as the Iterator
                    // contract expects.
                    position--
                    throw NoSuchElementException(e.message)
                }
            }
        }

    override fun hasNext(): Boolean =
        when (kind) {
            0 -> position < (source as LongSparseArray<*>).size()
            else -> position < (source as LongArray).size
        }
}
