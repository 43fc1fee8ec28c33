/*
 * Wraps a lambda as a LiveData Observer that forwards each value to it. Equality and hash both
 * come from the wrapped lambda, so two wrappers around the same lambda count as equal.
 */
package speedtest.ui2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val variant: Int, val observer: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = observer

    override fun onChanged(value: Any?) {
        observer(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
