/*
 * Casts its argument to a Map (id 0) or a Boolean (other ids) and discards it; a wrong type throws
 * ClassCastException. The two companion instances serve as callbacks that do nothing else.
 */
package app.ui.state

class UnitMapLambda(
    val id: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(id) {
            0 -> {
                value as Map<*, *>
            }
            else -> {
                value as Boolean
            }
        }
    }

    companion object {
        @JvmField
        val ignoreMap: (Map<String, Boolean>) -> Unit = UnitMapLambda(0)
        @JvmField
        val ignoreBoolean: (Boolean) -> Unit = UnitMapLambda(1)
    }
}
