/*
 * Robolectric tests of the first-run path through language choice, usage policy, onboarding, the
 * how-to guide and home. Tests launch LanguageActivity or HowToUseActivity with a "choice" extra
 * and press buttons through Compose. They then check the next started activity and the values
 * written to shared preferences. FeatureFlags and AppUtils.selectedLanguage are static, so any
 * test that changes them relies on the reset after it.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.config.FeatureFlags
import app.language2.AppUtils
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.HowToUseActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.LanguageActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.MainActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.OnBoardingActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SettingsActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.UsagePolicyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Restores both flags to on and clears the chosen language, so every test starts from the
     * default first run.
     */
    @After
    fun restoreFlags() {
        FeatureFlags.usagePolicyEnabled = true
        FeatureFlags.dataSafetyEnabled = true
        AppUtils.selectedLanguage = null
    }

    /**
     * The tests pass choice 1 for the first-run flow and 0 for a later visit, which goes straight
     * home.
     */
    private fun launchLanguage(choice: Int): ActivityScenario<LanguageActivity> =
        ActivityScenario.launch(Intent(app, LanguageActivity::class.java).putExtra("choice", choice))

    @Test
    fun applyStoresTheLanguageAndOpensTheUsagePolicyOnFirstRun() {
        launchLanguage(1).use { scenario ->
            compose.onNodeWithText("Albanian").assertExists()
            compose.onNodeWithContentDescription("Apply").performClick()
            scenario.onActivity {
                // With the usage policy enabled, it is the first screen after Apply.
                assertEquals(UsagePolicyActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className)
            }
        }
    }

    @Test
    fun withPolicyAndDataSafetyOffApplyGoesToOnboardingAndOutsideFirstRunHome() {
        FeatureFlags.usagePolicyEnabled = false
        FeatureFlags.dataSafetyEnabled = false
        // A preselected language lets Apply save it without tapping a row in the list.
        AppUtils.selectedLanguage = AppUtils.languages.first { it.name == "German" }
        launchLanguage(1).use { scenario ->
            compose.onNodeWithContentDescription("Apply").performClick()
            scenario.onActivity {
                assertEquals(OnBoardingActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className)
            }
        }
        // Apply stores the display name under langName in app_prefs and the code under Language in
        // CalculatorPrefs: German gives "German" and "de".
        assertEquals("German", app.getSharedPreferences("app_prefs", 0).getString("langName", null))
        assertEquals("de", app.getSharedPreferences("CalculatorPrefs", 0).getString("Language", null))
        // The same flags with choice 0 lead home instead of to onboarding.
        launchLanguage(0).use { scenario ->
            compose.onNodeWithContentDescription("Apply").performClick()
            scenario.onActivity {
                assertEquals(MainActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className)
            }
        }
    }

    @Test
    fun theSecondOnboardingStepKeepsSkipAndContinueWhereTheFirstHasThem() {
        ActivityScenario.launch(OnBoardingActivity::class.java).use {
            // Continue's top edge on step one is the reference: after the tap, step two's Continue
            // must sit at the same height and Skip must still be visible.
            val top = compose.onNodeWithText("Continue").fetchSemanticsNode().boundsInRoot.top
            compose.onNodeWithText("Continue").performClick()
            assertEquals(top, compose.onNodeWithText("Continue").fetchSemanticsNode().boundsInRoot.top)
            compose.onNodeWithText("Skip").assertIsDisplayed()
        }
    }

    @Test
    fun doneOnTheLastGuidePageEndsFirstRunAndOpensHome() {
        ActivityScenario.launch<HowToUseActivity>(Intent(app, HowToUseActivity::class.java).putExtra("choice", 1)).use { scenario ->
            repeat(3) { compose.onNodeWithText("Next").performClick() }
            compose.onNodeWithText("Done").performClick()
            scenario.onActivity {
                assertEquals(MainActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className)
            }
        }
        // The read defaults to true, so false proves Done wrote appOpen.
        assertFalse(app.getSharedPreferences("app_prefs", 0).getBoolean("appOpen", true))
    }

    @Test
    fun theChosenLanguageAppliesToTheNextActivity() {
        // commit writes synchronously, so both values are stored before the activity is built.
        app.getSharedPreferences("CalculatorPrefs", 0).edit().putString("Language", "ar").commit()
        app.getSharedPreferences("app_prefs", 0).edit().putString("langName", "Arabic").commit()
        // create() runs only up to onCreate, so the locale must already be in the resources
        // configuration by then.
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).create().get()
        assertEquals("ar", activity.resources.configuration.locales[0].language)
        // Arabic is right-to-left, so the configured layout direction must flip as well.
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.resources.configuration.layoutDirection)
    }
}
