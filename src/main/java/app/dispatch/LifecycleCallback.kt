/*
 * Handles state transition events in one of two ways chosen by kind: kind 0 removes mActivity from
 * a DisposableRegistry on ON_DESTROY, and any other kind hooks a BackDispatcher to the
 * ComponentActivity's OnBackInvokedDispatcher on ON_CREATE. Both fields are typed Any and cast
 * inside each branch, so the objects passed in must match kind or a ClassCastException is thrown.
 */
package app.dispatch

import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.m_2
import androidx.lifecycle.t_2
import androidx.lifecycle.v_2
import component.BackDispatcher
import component.BackInvokerHolder
import component.ComponentActivity

class LifecycleCallback(
    val kind: Int,
    val mDispatcher: Any,
    val mActivity: Any
) : t_2 {
    /** Called when a state transition event happens. */
    override fun g(source: v_2, event: m_2): Unit = when(kind) {
        0 -> {
            // The registry cast runs for every event, even though removal happens only on
            // ON_DESTROY.
            val registry = mDispatcher as DisposableRegistry
            when (event) {
                m_2.ON_DESTROY -> registry.remove(mActivity as Disposable)
                else -> Unit
            }
        }

        else -> {
            if (event == m_2.ON_CREATE) {
                val backCallback = mDispatcher as BackDispatcher
                val component = mActivity as ComponentActivity
                val registry: OnBackInvokedDispatcher = BackInvokerHolder.impl.getOnBackInvokedDispatcher(component)
                // The dispatcher is stored on backCallback before register is called.
                backCallback.mInvokedDispatcher = registry
                backCallback.register(backCallback.mCallback)
            } else {
                Unit
            }
        }
    }
}
