/*
 * Runs one of three actions chosen by kind: leaving the how-to-use screen, applying the chosen
 * language, or showing an interstitial ad on the main screen. Each branch casts the activity to
 * its own concrete type. startMain decides where the first two branches navigate next, and the ad
 * branch only passes it on to InterstitialCallback.
 */
package app.ui2

import app.ui3.InterstitialCallback
import app.speedtest.ui.ComposeUtils
import app.screens.BaseSpeedTestActivity
import android.content.Context
import android.content.Intent
import androidx.core.content.edit
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.DataSafetyActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.HowToUseActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.LanguageActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.MainActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.OnBoardingActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.UsagePolicyActivity
import app.language2.AppUtils
import app.config.FeatureFlags
import java.util.Locale

class ActivityAction(private val activity: BaseSpeedTestActivity, private val startMain: Int, private val kind: Int) : () -> Unit {
    /**
     * Builds the language-apply action, with kind fixed to 1.
     */
    constructor(startMain: Int, activity: LanguageActivity) : this(activity, startMain, 1)
    override fun invoke() {
        when (kind) {
            0 -> {
                // If the activity is not of this type, the cast throws ClassCastException, and the
                // same holds in each branch.
                val activity = activity as HowToUseActivity
                // appOpen is cleared before any navigation, so it is stored whether or not
                // MainActivity is started.
                activity.sharedPreferences.prefs.edit { putBoolean("appOpen", false) }
                if (startMain == 1)
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }

            1 -> {
                val language = AppUtils.selectedLanguage
                val activity = activity as LanguageActivity
                // When no language is selected, nothing is stored or applied, but the navigation
                // below still runs.
                if (language != null) {
                    activity.sharedPreferences.prefs.edit {
                        putString(
                            "langName",
                            language.name
                        )
                    }

                    // The language code also goes into the separate CalculatorPrefs file under
                    // Language, apart from langName above.
                    activity.getSharedPreferences("CalculatorPrefs", Context.MODE_PRIVATE).edit {
                        putString("Language", language.code)
                    }

                    val locale = Locale(language.code)
                    // This changes the JVM-wide default locale, and layout direction follows the
                    // locale, so a right-to-left language flips the layout.
                    Locale.setDefault(locale)
                    val config = activity.resources.configuration
                    config.setLocale(locale)
                    config.setLayoutDirection(locale)
                    activity.createConfigurationContext(config)
                }

                if (startMain == 1) {
                    // The first enabled flag wins: usage policy comes before data safety, and
                    // onboarding is used when neither is on.
                    val nextActivity = when {
                        FeatureFlags.usagePolicyEnabled -> Intent(activity, UsagePolicyActivity::class.java)
                        FeatureFlags.dataSafetyEnabled -> Intent(activity, DataSafetyActivity::class.java)
                        else -> Intent(activity, OnBoardingActivity::class.java)
                    }
                    activity.startActivity(nextActivity)
                    activity.finish()
                } else {
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    // finishAffinity closes this activity and those below it in the task with the
                    // same affinity, so Back from MainActivity does not return to them.
                    activity.finishAffinity()
                }
                // finish does not end this method, so the event is logged after navigation on both
                // paths.
                activity.firebaseEvents.logEvent("LanguageActivity_Apply_Clicked")
            }
            else -> {
                val activity = activity as MainActivity
                ComposeUtils.showInterstitialAd(
                    activity,
                    activity.adsEvent,
                    InterstitialCallback(startMain, activity)
                )
            }
        }
    }
}
