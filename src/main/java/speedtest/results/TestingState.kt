/*
 * Testing variant of TestState that holds whether a test is running and its type. Equality
 * compares both fields, and the hash combines them as 31 * hash(testing) + hash(testType), so
 * equal objects always share a hash.
 */
package speedtest.results

class TestingState(val testing: Boolean, val testType: String) : TestState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TestingState) return false

        if (testing != other.testing) return false
        if (testType != other.testType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = testing.hashCode()
        result = 31 * result + testType.hashCode()
        return result
    }

    override fun toString(): String {
        return "Testing(testing=$testing, testtype=$testType)"
    }
}
