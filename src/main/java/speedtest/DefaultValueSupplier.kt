package speedtest

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData as E_2
import com.misadex.lteModeOnly.speedTest.dataUsage.network.MyApp
import kotlinx.coroutines.flow.MutableStateFlow
import speedtest.results.TestingState
import serverstate.ServersLoading as SpeedTestInitial
import app.speedtest.ui.AppIcons

/**
 * The kind selects the initial holder: 0–8 return a fresh holder, and any other kind dismisses the
 * shared dialog and returns Unit.
 */
class DefaultValueSupplier(val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> return E_2(null)
            1 -> return MutableStateFlow(SpeedTestInitial)
            2 -> return E_2(null)
            3 -> return MutableStateFlow(TestingState(false, ""))
            4 -> return MutableStateFlow(0.0)
            5 -> return E_2(null)
            6 -> return E_2(null)
            7 -> return MutableStateFlow(0)
            8 -> return MutableStateFlow(0)
            else -> {
                MyApp.counter
                // Dismiss and clear the shared dialog.
                val d = AppIcons.dialog
                if (d != null) {
                    val context: Context = d.context
                    // A live activity is dismissed directly. Otherwise the dismiss is wrapped in a
                    // try, since a finished or destroyed host can make it throw.
                    if (context is Activity && !context.isFinishing && !context.isDestroyed) {
                        if (d.isShowing) d.dismiss()
                    } else {
                        try {
                            if (d.isShowing) d.dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Cleared in both branches, so the old dialog is never reused.
                    AppIcons.dialog = null
                }
                return Unit
            }
        }
    }
}
