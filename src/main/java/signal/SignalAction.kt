/*
 * Handles the signal screen's links. Going back runs through the back-press dispatcher, so any
 * registered back callbacks run before the default finish.
 */
package signal

import android.content.Intent
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SignalGuideActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SignalStrengthActivity

/** The signal screen's links: kind 0 goes back, any other kind opens the signal guide. */
class SignalAction(val activity: SignalStrengthActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            activity.onBackPressedDispatcher.onBackPressed()
        } else {
            activity.startActivity(Intent(activity, SignalGuideActivity::class.java))
        }
    }
}
