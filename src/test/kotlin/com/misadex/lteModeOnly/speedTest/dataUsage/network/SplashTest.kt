/*
 * Robolectric tests of where the splash screen sends the user. SplashTest lets its compose rule
 * launch SplashActivity before the test body runs, so it sees a start with nothing stored, then
 * taps Continue and reads the intent that was started. SplashNavigationTest launches the activity
 * itself, so each test can first write the "app_prefs" preferences or the static
 * UserMessagingPlatform.updateFails flag that the splash reads, and then checks the started screen
 * through the activity's shadow.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network

import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.ump.UserMessagingPlatform
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.LanguageActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.MainActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.PremiumActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SplashActivity
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    /**
     * The rule creates and resumes SplashActivity before each test, so nothing can be stored first
     * and the test sees a start with no saved values.
     */
    @get:Rule
    val compose = createAndroidComposeRule<SplashActivity>()

    @Test
    fun firstRunShowsProgressThenContinueOpensLanguageChoice() {
        compose.onNodeWithText("Force LTE Only").assertExists()
        compose.onNodeWithText("Continue").performClick()
        val started = shadowOf(compose.activity).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, started.component!!.className)
        // The default 0 differs from the expected 1, so a missing "choice" extra fails here
        // instead of passing.
        assertEquals(1, started.getIntExtra("choice", 0))
        // isFinishing shows the splash closed itself after starting the language screen.
        assertTrue(compose.activity.isFinishing)
    }
}

@RunWith(RobolectricTestRunner::class)
class SplashNavigationTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun consentWorks() {
        // updateFails is static, so it outlives the test that sets it; clearing it after every
        // test keeps one failure from reaching the next.
        UserMessagingPlatform.updateFails = false
    }

    @Test
    fun aFailedConsentUpdateStillShowsContinueThatGoesOnToTheLanguageScreen() {
        // Set before launch, so the consent update made while the splash starts already fails.
        UserMessagingPlatform.updateFails = true
        // use closes the scenario at the end, destroying the activity; the looper is first moved
        // five seconds ahead so the splash's delayed work is done before Continue is looked for.
        ActivityScenario.launch(SplashActivity::class.java).use { scenario ->
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
            compose.onNodeWithText("Continue").performClick()
            scenario.onActivity {
                assertEquals(LanguageActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className)
            }
        }
    }

    private fun prefs() = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    @Test
    fun subscribedUserSkipsConsentAndGoesOnAtOnce() {
        // commit writes at once, so these values are in place when onCreate reads them.
        prefs().edit().putBoolean("subscribed", true).putBoolean("appOpen", false).putBoolean("premiumScreen", false).commit()
        val controller = Robolectric.buildActivity(SplashActivity::class.java).create()
        val activity = controller.get()
        // No consent request and no Continue: the next screen is started during onCreate.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(activity.viewModel.isReady.value)
        controller.destroy()
    }

    @Test
    fun laterRunsShowPremiumOnceThenHome() {
        prefs().edit().putBoolean("appOpen", false).commit()
        val first = Robolectric.buildActivity(SplashActivity::class.java).create()
        first.get().navigateToNextScreen()
        val premium = shadowOf(first.get()).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, premium.component!!.className)
        assertEquals("splash", premium.getStringExtra("key"))
        first.destroy()
        // A second instance in the same process goes home, so the first run must have recorded
        // that the premium screen was shown.
        val second = Robolectric.buildActivity(SplashActivity::class.java).create()
        second.get().navigateToNextScreen()
        assertEquals(MainActivity::class.java.name, shadowOf(second.get()).nextStartedActivity.component!!.className)
        second.destroy()
    }
}
