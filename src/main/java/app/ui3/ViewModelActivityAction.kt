/*
 * Hides the sheet before running AdGateCallback kind 0 with the stored subscribed flag. A missing
 * key reads as false, so it counts as not subscribed.
 */
package app.ui3

import app.screens.AdGateCallback
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.MainActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.MainViewModel

/** The exit sheet's exit button: closes the sheet and leaves through the exit interstitial gate. */
class ViewModelActivityAction(val viewModel: MainViewModel, val activity: MainActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.isAdVisible.value = false
        AdGateCallback(0, activity).invoke(activity.sharedPreferences.prefs.getBoolean("subscribed", false))
    }
}
