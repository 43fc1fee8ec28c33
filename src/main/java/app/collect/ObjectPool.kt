/*
 * Keeps up to a fixed number of instances in an array used as a stack: release stores an instance
 * in the next free slot and acquire hands back the most recently released one. size counts the
 * filled slots at the front of items, so slots from size onward are always null. The constructor
 * taking maxSize sets kind 0, which rejects releasing an instance already held. The no-argument
 * constructor creates 256 slots with kind 1, which skips that check.
 */
package app.collect

/**
 * Pool of reusable objects backed by a fixed-size array.
 */
class ObjectPool<T : Any> private constructor (
    val kind: Int,
    val items: Array<Any?>
) {
    var size = 0

    @Suppress("UNCHECKED_CAST")
    fun acquire(): T? {
        var c: Int
        // The top of the stack is slot size - 1. For example, with size 3, slot 2 is returned and
        // set to null so the array no longer holds a reference to it.
        if (size.also { c = it } > 0) {
            c--
            val o: Any?
            o = items[c].also { items[c] = null }
            size--
            return o as T
        }
        // An empty pool yields null rather than throwing.
        return null
    }

    fun release(instance: T) {
        when (kind) {
            0 -> {
                // Releasing an instance that is already pooled is an error.
                for (index in 0 until size) {
                    if (items[index] === instance) {
                        throw IllegalStateException("Already in the pool!")
                    }
                }

                var c: Int
                // When all slots are filled, the instance is silently dropped and size stays
                // unchanged.
                if ((size).also { c = it } < items.size) {
                    items[c] = instance
                    size++
                }
            }
            else -> {
                var c: Int
                if ((size).also { c = it } < items.size) {
                    items[c] = instance
                    size++
                }
            }
        }
    }

    companion object {
        private fun checkMaxSize(maxSize: Int): Array<Any?> =
            if (maxSize <= 0) {
                throw IllegalArgumentException("The max pool size must be > 0")
            } else {
                arrayOfNulls(maxSize)
            }
    }

    constructor() : this (1, arrayOfNulls(256))
    /**
     * A maxSize of zero or less throws IllegalArgumentException from checkMaxSize before any array
     * is created.
     */
    constructor (maxSize: Int) : this(0, checkMaxSize(maxSize))
}
