/*
 * Acts as the callback handed to the ad display step, so the chosen screen starts only after that
 * step reports back.
 */
package g4

import android.content.Intent
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.FeedbackActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.LanguageActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SettingsActivity

/**
 * Runs after the interstitial in front of settings rows 1 and 2: screen 0 opens the language
 * choice outside first run, any other value the feedback screen.
 */
class SettingsScreenStarter(val activity: SettingsActivity, val screen: Int) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        if (screen == 0) {
            // The language screen receives the extra "choice" set to 0.
            activity.startActivity(Intent(activity, LanguageActivity::class.java).putExtra("choice", 0))
        } else {
            activity.startActivity(Intent(activity, FeedbackActivity::class.java))
        }
    }
}
