/*
 * Finished variant of TestState; two instances are equal exactly when their testType strings
 * match, and the hash is that string's hash.
 */
package speedtest.results

class FinishedState(val testType: String) : TestState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinishedState) return false

        if (testType != other.testType) return false

        return true
    }

    override fun hashCode(): Int {
        return testType.hashCode()
    }

    override fun toString(): String {
        return "Finished(testtype=$testType)"
    }
}
