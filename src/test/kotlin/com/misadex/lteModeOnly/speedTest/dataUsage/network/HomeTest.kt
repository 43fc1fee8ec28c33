/*
 * Drives the home screen of MainActivity: its tiles and button, the theme toggle, the phone-access
 * dialog and the exit sheet shown on back press. Started activities are read back from the
 * Robolectric application shadow, settings from the "app_prefs" file, and ad impressions from the
 * "AppEvents" log tag. Most tests grant phone access first so the access dialog does not cover the
 * screen. Every test starts with the "ratting" flag set to false.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import com.google.android.gms.ads.AdLoads
import com.google.android.gms.ads.interstitial.InterstitialAd

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each read fetches the preferences from the application again rather than
     * holding one instance.
     */
    private val prefs get() = app.getSharedPreferences("app_prefs", 0)

    /**
     * Drains the started-intent queue. nextStartedActivity returns the newest intent first and
     * null once the queue is empty, so the list runs from newest to oldest and later calls see
     * only intents started after this one.
     */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    private fun grantPhoneAccess() = shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS)

    @Before
    fun noRatePrompt() {
        // commit writes synchronously, so the flag is stored before any activity launched by the
        // test reads it.
        prefs.edit().putBoolean("ratting", false).commit()
    }

    @Test
    fun eachTileAndButtonOpensItsScreen() {
        grantPhoneAccess()
        ActivityScenario.launch(MainActivity::class.java).use {
            for (label in listOf("SIM Info", "Signal Strength", "Data Usage", "History", "Force LTE Only", "Speed Test")) {
                compose.onNodeWithText(label).performClick()
            }
            // component!! fails the test if a tile starts an intent without an explicit class.
            val screens = started().map { it.component!!.className.substringAfterLast('.') }
            // The list is reversed because started() returns intents newest first; the expected
            // order then matches the click order above.
            assertEquals(listOf("SimInfoActivity", "SignalStrengthActivity", "DataUsageActivity", "HistoryActivity", "LteSettingsActivity", "SpeedTestActivity"), screens.reversed())
        }
    }

    @Test
    fun themeTogglePersistsAcrossARestart() {
        grantPhoneAccess()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { it.toggleTheme() }
            // Checks that the toggle wrote darkMode to the shared file and did not only change
            // in-memory state.
            assertTrue(prefs.getBoolean("darkMode", false))
        }
        // A second launch has to read the mode back from preferences, which is what survives a
        // restart.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { assertTrue(it.themePrefs.isDarkMode()) }
        }
    }

    @Test
    fun phoneAccessDialogClosesOnceAccessIsGranted() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onNodeWithText("Allow phone access").assertExists()
            // Access is granted before Allow is tapped, so the dialog finds the permission already
            // held and closes.
            grantPhoneAccess()
            compose.onNodeWithText("Allow").performClick()
            compose.onNodeWithText("Allow phone access").assertDoesNotExist()
            scenario.onActivity { assertFalse(it.viewModel.isHelperVisible.value) }
        }
    }

    @Test
    fun backShowsTheExitSheetAndExitLeavesWhenNoAdLoads() {
        grantPhoneAccess()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.onNodeWithText("Do you want to exit?").assertExists()
            compose.onNodeWithText("Exit").performClick()
            // Runs the work that the tap posted to the main looper, so the activity has been told
            // to finish before the check.
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
    }

    @Test
    fun aLoadedExitInterstitialIsShownBeforeLeaving() {
        grantPhoneAccess()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            AdLoads.nextFill = InterstitialAd()
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.onNodeWithText("Exit").performClick()
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { assertTrue(it.isFinishing) }
            assertTrue(ShadowLog.getLogsForTag("AppEvents").any { it.msg == "exit_interstitial_impression" })
        }
    }
}
