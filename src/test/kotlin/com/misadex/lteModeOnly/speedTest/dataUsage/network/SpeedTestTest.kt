/*
 * Runs whole speed tests against StandInSpeedTestServer, whose base URL is stored in
 * "speedTestServer" before launch. The test thread sleeps in real time while idling the main
 * looper, so both the activity's workers and the UI make progress. It reads the view model's
 * stage, ping text, server list and history on the main thread through onActivity. Stage 2 marks
 * the ready screen, 3 a running test and 0 the start. Results are checked in the History table and
 * against the server's count of uploaded bytes.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SpeedTestActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import com.google.android.gms.ads.AdLoads
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.robolectric.shadows.ShadowToast
import speedtestserver.StandInSpeedTestServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SpeedTestTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Kept in a field so stopServer can stop it after every test, including one that fails.
     */
    private var server: StandInSpeedTestServer? = null

    private fun launch(failServerList: Boolean = false): ActivityScenario<SpeedTestActivity> {
        server = StandInSpeedTestServer(failServerList).start()
        // commit stores the URL before the activity starts and reads it.
        app.getSharedPreferences("app_prefs", 0).edit().putString("speedTestServer", server!!.baseUrl).commit()
        return ActivityScenario.launch(SpeedTestActivity::class.java)
    }

    /** Lets real time pass for the workers while the main looper keeps up. */
    private fun waitUntil(seconds: Int, done: () -> Boolean) {
        // Each round advances the looper clock by the same 50 ms, so delayed posts fire on time;
        // done is checked first, so a condition that already holds returns at once.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun ActivityScenario<SpeedTestActivity>.stage(): Int {
        // onActivity runs the block on the main thread before it returns, so stage is set by the
        // time it is read.
        var stage = -1
        onActivity { stage = it.viewModel.stage.intValue }
        return stage
    }

    @After
    fun stopServer() {
        server?.stop()
    }

    @Test
    fun aWholeRunMeasuresTheNearestServerAndSavesTheResult() {
        launch().use { scenario ->
            waitUntil(20) { scenario.stage() == 2 && scenario.run { var ready = false; onActivity { ready = it.viewModel.downloadUrl != null && it.viewModel.pingText.value != "--" }; ready } }
            scenario.onActivity { vm ->
                assertEquals(listOf("Near Net", "Middle Net", "Far Net"), vm.viewModel.serverList!!.map { it.sponsor })
                assertTrue(vm.viewModel.pingText.value.endsWith(" ms"))
            }
            // the tap preloads the speed-test interstitial, shown once the result is saved
            AdLoads.nextFill = InterstitialAd()
            // Taps the first node showing the current ping text, which starts the run.
            compose.onAllNodesWithText(scenario.run { var t = ""; onActivity { t = it.viewModel.pingText.value }; t }).onFirst().performClick()
            waitUntil(5) { scenario.stage() == 3 }
            // the chart's points arrive as the samples are taken
            waitUntil(3) { var n = 0; scenario.onActivity { n = it.viewModel.downloadHistory.size }; n > 1 }
            scenario.onActivity { assertTrue(it.viewModel.downloadHistory.size > 1) }
            // Allows up to 40 s for the run to finish and write its row.
            waitUntil(40) { (app as MyApp).resultRepository.database.query("SELECT * FROM History", null).use { it.count } > 0 }
            val saved = (app as MyApp).resultRepository.database.query("SELECT download, upload, sponsor FROM History", null).use {
                assertTrue(it.moveToFirst())
                assertTrue("download ${it.getDouble(0)}", it.getDouble(0) > 0)
                assertTrue("upload ${it.getDouble(1)}", it.getDouble(1) > 0)
                assertEquals("Near Net", it.getString(2))
                it.getDouble(0) to it.getDouble(1)
            }
            // At least 153,600 bytes, which is 150 × 1,024, must reach the server during the
            // upload.
            assertTrue(server!!.uploadedBytes >= 153_600)
            // the interstitial's dismissal readies the screen for the next run
            waitUntil(5) { ShadowLog.getLogsForTag("AppEvents").any { it.msg == "speed_test_interstitial_impression" } }
            waitUntil(3) { scenario.stage() == 2 }
            assertEquals(2, scenario.stage())
            // then the result view shows the saved speeds
            compose.onNodeWithText("${saved.first} MBs").assertExists()
            compose.onNodeWithText("${saved.second} MBs").assertExists()
        }
    }

    @Test
    fun tappingTheGaugeStopsTheRunBeforeTheUpload() {
        launch().use { scenario ->
            waitUntil(20) { scenario.stage() == 2 && scenario.run { var ready = false; onActivity { ready = it.viewModel.downloadUrl != null && it.viewModel.pingText.value != "--" }; ready } }
            scenario.onActivity { it.viewModel.pingText.value.let { text -> compose.onAllNodesWithText(text).onFirst().performClick() } }
            waitUntil(5) { scenario.stage() == 3 }
            // the gauge is the largest clickable on the testing screen
            val gauge = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().maxBy { it.size.width * it.size.height }
            compose.onAllNodes(SemanticsMatcher("gauge") { it.id == gauge.id })[0].performClick()
            // Always waits the full 3 s, which gives a late upload time to reach the server before
            // the checks.
            waitUntil(3) { false }
            assertEquals(0, scenario.stage())
            // Zero uploaded bytes shows that the stop came before the upload started.
            assertEquals(0L, server!!.uploadedBytes)
        }
    }

    @Test
    fun aServerListErrorSaysInternetErrorAndGoesBackToTheStart() {
        launch(failServerList = true).use { scenario ->
            waitUntil(10) { scenario.stage() == 0 }
            assertEquals(0, scenario.stage())
            assertEquals("Internet Error", ShadowToast.getTextOfLatestToast())
        }
    }
}
