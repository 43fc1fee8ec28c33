/*
 * Covers the LTE settings, SIM info and data usage screens. Each test sets up its inputs through
 * Robolectric shadows before launch: traffic counters, subscription lists, app-op modes and
 * activity resolution. FakeNetworkStatsManager replaces NetworkStatsManager for the last test and
 * answers device summaries from a map keyed by network type and day start. Tests that change
 * global state, such as FeatureFlags, restore it before they finish.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network

import android.Manifest
import android.app.AppOpsManager
import android.app.Application
import android.app.usage.NetworkStats
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.INetworkStatsService
import android.os.Process
import android.provider.Settings
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.DataUsageActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.LteHelpActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.LteSettingsActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SimInfoActivity
import app.config.FeatureFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowTrafficStats
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import usage.NetworkType
import usage.NetworkUsageSource
import usage.UsagePeriod

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun lteRowsStartTheirSettingsScreens() {
        // 5,242,880 bytes is 5 × 1,048,576 and is shown as "5.00 MB"; 1,572,864 is 1.5 × 1,048,576
        // and is shown as "1.50 MB".
        ShadowTrafficStats.setMobileRxBytes(5_242_880)
        ShadowTrafficStats.setMobileTxBytes(1_572_864)
        ActivityScenario.launch(LteSettingsActivity::class.java).use { scenario ->
            compose.onNodeWithText("5.00 MB").assertExists()
            compose.onNodeWithText("1.50 MB").assertExists()
            compose.onNodeWithText("Radio Info (choose LTE only)").performClick()
            compose.onNodeWithText("Mobile network settings").performClick()
            // Both rows start activities, so both intents must be in the drained queue; the order
            // of the two is not checked.
            val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
            assertEquals(true, started.any { it.component?.className == "com.android.settings.RadioInfo" })
            assertEquals(true, started.any { it.action == Settings.ACTION_NETWORK_OPERATOR_SETTINGS })
        }
    }

    @Test
    fun withoutTheAdCardTheLteRowsStayUnderTheDataCards() {
        // This is a global flag, so it is restored in finally even when an assertion fails, which
        // keeps later tests on the default.
        FeatureFlags.showLteSettingsNativeAd = false
        try {
            ActivityScenario.launch(LteSettingsActivity::class.java).use {
                val cards = compose.onNodeWithText("Mobile received").fetchSemanticsNode().boundsInRoot
                // Compares bounds in root pixels: the first LTE row must begin below the bottom of
                // the data card.
                assertTrue(compose.onNodeWithText("Radio Info (choose LTE only)").fetchSemanticsNode().boundsInRoot.top > cards.bottom)
            }
        } finally {
            FeatureFlags.showLteSettingsNativeAd = true
        }
    }

    @Test
    fun aPhoneWithoutRadioInfoGetsAToastAndTheLteHelp() {
        // With checkActivities on, starting an intent that resolves to no activity throws, as it
        // would on a phone without RadioInfo.
        shadowOf(app).checkActivities(true)
        // Built and created directly, without a scenario or Compose, because only the fallback
        // inside openLteSettings is under test.
        val activity = org.robolectric.Robolectric.buildActivity(LteSettingsActivity::class.java).create().get()
        activity.openLteSettings()
        assertEquals("This screen is not available on your phone", ShadowToast.getTextOfLatestToast())
        // The help screen is started by the activity itself, so the activity's own shadow holds
        // the intent.
        assertEquals(LteHelpActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun simInfoShowsEachActiveSubscriptionOnlyWithPhonePermission() {
        val manager = app.getSystemService(SubscriptionManager::class.java)
        // Two active subscriptions are set up; the screen must not show them until phone-state
        // permission is held.
        shadowOf(manager).setActiveSubscriptionInfoList(listOf(sim(1, "Carrier A", "us", 260), sim(2, "Carrier B", "de", 1)))
        ActivityScenario.launch(SimInfoActivity::class.java).use {
            compose.onNodeWithText("SIM Info").assertExists()
            // Without the permission the title renders, but no carrier data does.
            compose.onNodeWithText("Carrier A").assertDoesNotExist()
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        ActivityScenario.launch(SimInfoActivity::class.java).use {
            compose.onNodeWithText("Carrier A").assertExists()
            // The country given as "us" is shown in upper case.
            compose.onNodeWithText("US").assertExists()
            compose.onNodeWithText("SIM 2").assertExists()
            compose.onNodeWithText("Carrier B").assertExists()
            // the title at the top; both cards on screen with their last row whole (bounds are clipped to the card and screen)
            assertEquals(true, compose.onNodeWithText("SIM Info").fetchSemanticsNode().boundsInRoot.top < 100f)
            // Every MNC row must be as tall as the first Carrier row; because bounds are clipped,
            // a row cut off at a card or screen edge reports a smaller height and fails the check.
            val rowHeight = compose.onAllNodesWithText("Carrier")[0].fetchSemanticsNode().boundsInRoot.height
            compose.onAllNodesWithText("MNC").fetchSemanticsNodes().forEach { assertEquals(rowHeight, it.boundsInRoot.height) }
        }
    }

    /**
     * Builds a SubscriptionInfo with display name "Line <id>" and the MNC passed as a string; the
     * carrier and country values feed the checks above.
     */
    private fun sim(id: Int, carrier: String, country: String, mnc: Int): SubscriptionInfo =
        SubscriptionInfoBuilder.newBuilder().setId(id).setCarrierName(carrier).setDisplayName("Line $id")
            .setCountryIso(country).setMnc(mnc.toString()).buildSubscriptionInfo()

    @Test
    fun dataUsageWithoutAccessShowsThePromptThatOpensUsageAccessSettings() {
        // MODE_IGNORED for this app's uid and package means usage access is not granted.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        ActivityScenario.launch(DataUsageActivity::class.java).use { scenario ->
            compose.onNodeWithText("Allow usage access").performClick()
            scenario.onActivity {
                // The intent is read from the activity's shadow, which shows the activity started
                // it.
                assertEquals("android.settings.USAGE_ACCESS_SETTINGS", shadowOf(it).nextStartedActivity.action)
            }
        }
    }

    @Test
    fun thePromptGoesAwayOnResumeOnceUsageAccessIsAllowed() {
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        ActivityScenario.launch(DataUsageActivity::class.java).use { scenario ->
            compose.onNodeWithText("Allow usage access").assertExists()
            // Access granted while the screen is open can only show if the screen checks again.
            appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
            // Dropping to STARTED pauses the activity and returning to RESUMED resumes it, which
            // is what makes the screen check access again.
            scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
            compose.onNodeWithText("Allow usage access").assertDoesNotExist()
        }
    }

    @Test
    @Config(shadows = [FakeNetworkStatsManager::class])
    fun dailyTotalsComeFromTheDeviceSummaryOfEachDay() {
        // Key (TYPE_WIFI, 0): the day that starts at time 0 gets 3,000,000 received bytes and
        // 1,000,000 sent bytes.
        FakeNetworkStatsManager.buckets[ConnectivityManager.TYPE_WIFI to 0L] = 3_000_000L to 1_000_000L
        FakeNetworkStatsManager.publish()
        // The period runs from 0 to 172,800,000 ms, which is two days of 86,400,000 ms. The first
        // day's start, 0, matches the key; the second day's start, 86,400,000, has no entry and
        // reads zeros.
        val days = NetworkUsageSource(app).get(UsagePeriod(0L, 2 * 86_400_000L), NetworkType.WIFI)
        assertEquals(2, days.size)
        assertEquals(3_000_000L, days[0].rxBytes)
        assertEquals(1_000_000L, days[0].txBytes)
        assertEquals(0L, days[1].rxBytes)
    }
}

/** NetworkStatsManager with per-day device totals, keyed by network type and each day's start. */
@org.robolectric.annotation.Implements(android.app.usage.NetworkStatsManager::class)
class FakeNetworkStatsManager {
    @org.robolectric.annotation.Implementation
    fun querySummaryForDevice(networkType: Int, subscriberId: String?, startTime: Long, endTime: Long): NetworkStats.Bucket {
        val (rx, tx) = buckets[networkType to startTime] ?: (0L to 0L)
        // Bucket is created through its declared no-arg constructor, and its private byte fields
        // are set by reflection, so the test can choose the values it returns.
        val bucket = NetworkStats.Bucket::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        NetworkStats.Bucket::class.java.getDeclaredField("mRxBytes").apply { isAccessible = true }.setLong(bucket, rx)
        NetworkStats.Bucket::class.java.getDeclaredField("mTxBytes").apply { isAccessible = true }.setLong(bucket, tx)
        return bucket
    }

    companion object {
        /**
         * Filled by the test before the query; it lives in the companion object, so every shadow
         * instance reads the same map.
         */
        val buckets = HashMap<Pair<Int, Long>, Pair<Long, Long>>()

        /** Publishes the netstats service, which Robolectric does not, for every context. */
        fun publish() = ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService::class.java, INetworkStatsService.Default())
    }
}
