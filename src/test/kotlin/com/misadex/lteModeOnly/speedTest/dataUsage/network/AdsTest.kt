/*
 * Robolectric tests of the app's ad placements and consent form. Each test sets AdLoads.nextFill
 * to what the next ad load delivers, or leaves it unset. It then launches a screen through
 * ActivityScenario, idles the main looper and Compose, and checks both what is on screen and the
 * impression events logged under "AppEvents". Native ad texts are read from the view tree, banners
 * are counted as AdView instances, and navigation is read from Robolectric's record of started
 * activities.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ads.NativeAdLoader
import app.events.AdController
import com.google.android.gms.ads.AdLoads
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.DataUsageActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.LanguageActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.LteSettingsActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.MainActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.OnBoardingActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SettingsActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SimInfoActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SplashActivity
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** The app's logged events (AdController logs under "AppEvents"). */
private fun events() = ShadowLog.getLogsForTag("AppEvents").map { it.msg }

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * An empty rule, because ActivityScenario starts the activities and the rule then finds the
     * content they set.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Walks the view tree depth first: a ViewGroup contributes its children's texts in child
     * order, and other views contribute none. Buttons are TextViews, so an ad's action label is
     * found too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun withNoFillTheNativeSlotKeepsLoadingAndTheScreenWorks() {
        // The static slot is emptied first so the screen has no cached ad to take.
        NativeAdLoader.nativeAd = null
        ActivityScenario.launch(LteSettingsActivity::class.java).use {
            // Two seconds of looper time let pending load callbacks run, yet the placeholder must
            // remain and the screen's own content must still render.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            compose.onNodeWithText("Loading Advertisement").assertExists()
            compose.onNodeWithText("Radio Info (choose LTE only)").assertExists()
            // No event ending in native_impression may appear while only the placeholder shows.
            assertTrue(events().none { it.endsWith("native_impression") })
        }
        // The screen's preload failed; a later preload still fills the slot.
        AdLoads.nextFill = NativeAd("Fast Browser", "Pages load in a blink", "Install", null)
        NativeAdLoader.loadNativeAd(ApplicationProvider.getApplicationContext(), AdController())
        ShadowLooper.idleMainLooper()
        assertNotNull(NativeAdLoader.takeNativeAd(ApplicationProvider.getApplicationContext(), AdController(), false))
    }

    /**
     * Counts AdView instances anywhere in the tree; an AdView counts once, without its children
     * being searched.
     */
    private fun banners(view: View): Int = when (view) {
        is AdView -> 1
        is ViewGroup -> (0 until view.childCount).sumOf { banners(view.getChildAt(it)) }
        else -> 0
    }

    @Test
    fun theSimInfoBannerGoesAwayWithNoFillAndStaysWithAFill() {
        ActivityScenario.launch(SimInfoActivity::class.java).use { scenario ->
            ShadowLooper.idleMainLooper()
            compose.waitForIdle()
            // With no fill the banner must be removed from the window, not left in place as an
            // empty view.
            scenario.onActivity { assertEquals(0, banners(it.window.decorView)) }
        }
        // Set between the two launches so only the second screen's banner load gets an ad.
        AdLoads.nextFill = AdSize.BANNER
        ActivityScenario.launch(SimInfoActivity::class.java).use { scenario ->
            ShadowLooper.idleMainLooper()
            compose.waitForIdle()
            scenario.onActivity { assertEquals(1, banners(it.window.decorView)) }
            // The banner impression is logged under its plain name, without a screen prefix.
            assertTrue(events().contains("banner_impression"))
        }
    }

    @Test
    fun aFilledNativeAdShowsItsTextsAndLogsItsImpression() {
        // The app preloads native ads into NativeAdLoader's slot; the screen takes the cached one.
        AdLoads.nextFill = NativeAd("Fast Browser", "Pages load in a blink", "Install", null)
        NativeAdLoader.loadNativeAd(ApplicationProvider.getApplicationContext(), AdController())
        // Idling here lets the load callback store the ad in the slot before the screen launches
        // and takes it.
        ShadowLooper.idleMainLooper()
        ActivityScenario.launch(LteSettingsActivity::class.java).use { scenario ->
            compose.waitForIdle()
            // Compose idle, one simulated second, then Compose idle again, so an ad that arrives
            // after the first frame is recomposed onto the screen before the checks.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            compose.waitForIdle()
            scenario.onActivity {
                val shown = texts(it.window.decorView)
                assertTrue(shown.toString(), shown.containsAll(listOf("Fast Browser", "Pages load in a blink", "Install")))
            }
            // Exactly one native impression, named common_native_impression, must be logged; a
            // duplicate fails the list comparison.
            assertEquals(listOf("common_native_impression"), events().filter { it.endsWith("native_impression") })
        }
    }

    @Test
    fun settingsOnboardingAndDataUsageShowAFilledNativeAdAndLogItsImpression() {
        // Each pair is a screen and the one impression event it must log: onboarding uses its own
        // event name, and the other two use the common one.
        for ((screen, event) in listOf(SettingsActivity::class.java to "common_native_impression",
                OnBoardingActivity::class.java to "second_boarding_native_impression", DataUsageActivity::class.java to "common_native_impression")) {
            // Clearing the log for each screen keeps earlier screens' impressions out of the
            // exact-list check below.
            ShadowLog.clear()
            AdLoads.nextFill = NativeAd("Fast Browser", "Pages load in a blink", "Install", null)
            // Settings and data usage take the common ad that the app preloads; onboarding loads its own.
            if (screen != OnBoardingActivity::class.java) NativeAdLoader.loadNativeAd(ApplicationProvider.getApplicationContext(), AdController())
            ShadowLooper.idleMainLooper()
            ActivityScenario.launch(screen).use { scenario ->
                compose.waitForIdle()
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                compose.waitForIdle()
                // The screen's simple name is the failure message, so a failure shows which screen
                // lacked the ad text.
                scenario.onActivity { assertTrue(screen.simpleName, texts(it.window.decorView).contains("Fast Browser")) }
                assertEquals(listOf(event), events().filter { it.endsWith("native_impression") })
            }
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class SplashInterstitialTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aLoadedSplashInterstitialShowsOnContinueAndItsDismissalGoesOn() {
        AdLoads.nextFill = InterstitialAd()
        ActivityScenario.launch(SplashActivity::class.java).use { scenario ->
            compose.onNodeWithText("Continue").performClick()
            // Two simulated seconds let the ad's show and dismissal callbacks run before the
            // navigation check.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            scenario.onActivity {
                assertEquals(LanguageActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className)
            }
            assertTrue(events().contains("splash_interstitial_impression"))
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class CommonInterstitialTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Launches settings, taps Language and idles, then drains every recorded start in order until
     * the record returns null, mapping each to its class name.
     */
    private fun openLanguageFromSettings(): List<String> {
        ActivityScenario.launch(SettingsActivity::class.java).use {
            compose.onNodeWithText("Language").performClick()
            ShadowLooper.idleMainLooper()
        }
        return generateSequence { shadowOf(app).nextStartedActivity }.mapNotNull { it.component?.className }.toList()
    }

    @Test
    fun homeLoadsTheInterstitialThatSettingsShowsBeforeTheLanguageScreen() {
        AdLoads.nextFill = InterstitialAd()
        // Home is launched only so its startup loads the common interstitial; nothing on it is
        // checked.
        ActivityScenario.launch(MainActivity::class.java).use { ShadowLooper.idleMainLooper() }
        // Home's own starts are cleared so the list holds only what settings started.
        shadowOf(app).clearNextStartedActivities()
        assertTrue(openLanguageFromSettings().contains(LanguageActivity::class.java.name))
        assertTrue(events().contains("common_interstitial_impression"))
    }

    @Test
    fun withNoFillSettingsOpensTheLanguageScreenAtOnce() {
        ActivityScenario.launch(MainActivity::class.java).use { ShadowLooper.idleMainLooper() }
        shadowOf(app).clearNextStartedActivities()
        assertTrue(openLanguageFromSettings().contains(LanguageActivity::class.java.name))
        assertFalse(events().contains("common_interstitial_impression"))
    }
}

@RunWith(RobolectricTestRunner::class)
class ConsentFormTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * formRequired is static, so it is reset after every test to keep a required form from
     * reaching later tests in the same process.
     */
    @After
    fun noForm() {
        UserMessagingPlatform.formRequired = false
    }

    @Test
    fun aRequiredConsentFormIsShownAndItsAnswerLetsTheSplashGoOn() {
        UserMessagingPlatform.formRequired = true
        ActivityScenario.launch(SplashActivity::class.java).use {
            compose.onNodeWithText("Continue").assertExists()
            val consent = UserMessagingPlatform.getConsentInformation(ApplicationProvider.getApplicationContext())
            // Continue being present together with OBTAINED status shows the splash went on once
            // the form was answered.
            assertEquals(ConsentInformation.ConsentStatus.OBTAINED, consent.consentStatus)
        }
    }
}
