/*
 * Small sequence helpers: M maps through TransformingSequence and drops nulls with K's inverted
 * filter, and the others drain an iterator.
 */
package kotlin.sequences

// Keeps the elements for which the predicate is false
internal fun <T, R> TransformingSequence<T, R>.K(predicate: (R) -> Boolean): FilteringSequence<R> {
    return FilteringSequence(this, false, predicate)
}

/**
 * A null result means either an empty sequence or a null first element.
 */
internal fun <T> FilteringSequence<T>.L(): T? {
    val iterator = iterator()
    if (!iterator.hasNext()) {
        return null
    }
    return iterator.next()
}

// Transforms the elements and drops the null results
internal fun <T, R : Any> Sequence<T>.M(transform: (T) -> R?): FilteringSequence<R?> {
    return TransformingSequence(this, transform).K { it == null }
}

/**
 * Empty gives EmptyList and one element gives listOf. For [a, b, c] the loop adds a, reads b, adds
 * b, reads c, adds c, then returns.
 */
public fun <T> Sequence<T>.N(): List<T> {
    val iterator = iterator()
    if (!iterator.hasNext()) {
        return EmptyList
    }
    var element = iterator.next()
    if (!iterator.hasNext()) {
        return listOf(element)
    }
    val list = ArrayList<T>()
    while (true) {
        list.add(element)
        if (!iterator.hasNext()) {
            return list
        }
        element = iterator.next()
    }
}

public fun O(): ArrayList<Any?> {
    ArrayList<Any?>()
    throw NullPointerException()
}
