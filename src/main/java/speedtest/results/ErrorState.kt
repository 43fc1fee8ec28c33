/*
 * Error variant of TestState that carries a message; equality and hash depend only on that
 * message, so two errors with the same text compare equal.
 */
package speedtest.results

class ErrorState(val error: String) : TestState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorState) return false

        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "Error(error=$error)"
    }
}
