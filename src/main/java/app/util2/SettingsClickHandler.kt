/*
 * Acts as a one-argument function object that handles a click on a settings menu position. Only
 * kind 1 has behavior. Any other kind returns Unit and does nothing. For kind 1, the argument must
 * be a Number and subject must be a SettingsActivity. Positions 0 and 5 start activities, and 1
 * and 2 go through ComposeUtils.showInterstitialAd with a g4.SettingsScreenStarter. Position 3
 * flips notificationsEnabled on the owner, and 4 opens a share chooser. Each handled call returns
 * Unit, so callers get no result.
 */
package app.util2

import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import android.content.Intent
import app.language2.AppUtils
import app.speedtest.ui.ComposeUtils
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.PremiumActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.PrivacyPolicyActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SettingsActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SettingsViewModel

/**
 * Kind 1 handles a settings menu position: subject is the SettingsActivity and owner its
 * SettingsViewModel.
 */
class SettingsClickHandler(
    val kind: Int,
    val subject: Any,
    val owner: Any
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            1 -> {
                // A non-Number argument throws ClassCastException, and a fractional number is
                // truncated by toInt.
                val position = (arg as Number).toInt()
                val activity = subject as SettingsActivity
                // Positions outside 0 to 5 match no branch and are ignored.
                when (position) {
                    0 -> activity.startActivity(Intent(activity, PremiumActivity::class.java))
                    // Same as position 2 except for the second g4.SettingsScreenStarter argument.
                    1 -> ComposeUtils.showInterstitialAd(activity, activity.adsEvent, g4.SettingsScreenStarter(activity, 0))
                    2 -> ComposeUtils.showInterstitialAd(activity, activity.adsEvent, g4.SettingsScreenStarter(activity, 1))
                    // The owner is cast only here, so only position 3 requires a
                    // SettingsViewModel.
                    3 -> (owner as SettingsViewModel).notificationsEnabled.value = true
                    4 -> {
                        // Builds a plain-text send intent whose subject names the app and whose
                        // body is a store link built from this package name.
                        val intent = Intent("android.intent.action.SEND")
                        intent.type = "text/plain"
                        intent.putExtra(
                            "android.intent.extra.SUBJECT",
                            "Check out this " + activity.getString(R.string.app_name) + "!"
                        )
                        intent.putExtra(
                            "android.intent.extra.TEXT",
                            "https://play.google.com/store/apps/details?id=" + activity.packageName
                        )
                        activity.startActivity(Intent.createChooser(intent, "Share via"))
                        // Runs after the chooser starts, whatever the user picks in it.
                        AppUtils.initialized = false
                    }
                    5 -> activity.startActivity(Intent(activity, PrivacyPolicyActivity::class.java))
                }
                return Unit
            }
        }
        return Unit
    }
}
