/*
 * Wraps an enum's entries array as a read-only, serializable list whose lookups index by each
 * constant's ordinal instead of scanning the array.
 */
package app.enums

import java.io.Serializable
import kotlin.collections.AbstractList
import kotlin.enums.EnumEntries

class EnumEntryList<E : Enum<E>>(val entries: Array<E>) : AbstractList<E>(), EnumEntries<E>, Serializable {
    override val size: Int get() = this.entries.size

    /**
     * Runs in constant time and assumes the entries sit in ordinal order; the identity check
     * rejects any constant whose slot holds a different instance.
     */
    override fun contains(element: E): Boolean {
        val ordinal = element.ordinal
        return ordinal >= 0 && ordinal < this.entries.size && this.entries[ordinal] === element
    }

    override fun get(index: Int): E {
        val entries = this.entries
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("Index $index is out of bounds for size ${entries.size}")
        }
        return entries[index]
    }

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        if (ordinal >= 0 && ordinal < this.entries.size && this.entries[ordinal] === element) return ordinal
        return -1
    }

    /**
     * Each constant appears once, so the first index is also the last.
     */
    override fun lastIndexOf(element: E): Int = this.indexOf(element)
}
