/*
 * Pairs a mutex with a mutable subscriber; the public constructor leaves subscriber null.
 */
package app.session

import W7.a_2
import W7.d_2
import q6.j

data class Dependency private constructor(val mutex: a_2, var subscriber: j?) {
    constructor(mutex: d_2) : this(mutex, null)
}
