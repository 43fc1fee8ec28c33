/*
 * Supplies a starting value, or runs a side effect, chosen by kind. Kinds 0 to 8 each return a new
 * MutableLiveData holding null or a MutableStateFlow with a starting value. Any other kind
 * dismisses the dialog stored in AppIcons.dialog and returns Unit. A new object is made on every
 * invoke, so callers never share an instance.
 */
package speedtest

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import speedtest.results.TestingState
import serverstate.ServersLoading
import app.speedtest.ui.AppIcons

class DefaultValueSupplier(val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> return MutableLiveData(null)
            1 -> return MutableStateFlow(ServersLoading)
            2 -> return MutableLiveData(null)
            3 -> return MutableStateFlow(TestingState(false, ""))
            4 -> return MutableStateFlow(0.0)
            5 -> return MutableLiveData(null)
            6 -> return MutableLiveData(null)
            7 -> return MutableStateFlow(0)
            8 -> return MutableStateFlow(0)
            else -> {
                // Dismiss and clear the shared dialog.
                val dialog = AppIcons.dialog
                if (dialog != null) {
                    val context: Context = dialog.context
                    // Dismissal for a live Activity runs directly. For any other context it runs
                    // inside try, so a thrown exception is printed rather than propagated.
                    if (context is Activity && !context.isFinishing && !context.isDestroyed) {
                        if (dialog.isShowing) dialog.dismiss()
                    } else {
                        try {
                            if (dialog.isShowing) dialog.dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // The field is cleared in both branches, so a later call finds null and does
                    // nothing.
                    AppIcons.dialog = null
                }
                return Unit
            }
        }
    }
}
