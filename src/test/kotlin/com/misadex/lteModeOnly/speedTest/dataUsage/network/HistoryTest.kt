/*
 * Checks the history screen against rows written straight into the app's result repository. save
 * inserts a TestResult inside a database transaction. Each test then launches HistoryActivity and
 * searches the Compose tree for the saved rows or for the empty-state text. The first test also
 * saves a row while the screen is open, so it covers both the first load and a later update of the
 * list.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.HistoryActivity
import database.TestResult
import org.junit.Rule
import org.junit.Test
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val repository = ApplicationProvider.getApplicationContext<MyApp>().resultRepository

    /**
     * Writes one row in which only download, upload and sponsor vary, because those are the values
     * the assertions read; the other columns get fixed values.
     */
    private fun save(download: Double, upload: Double, sponsor: String) =
        repository.database.runInTransaction {
            repository.insertionAdapter.insert(TestResult(0, download, upload, sponsor, 1.0, 2.0, "ISP", 3.0, 4.0, "Mon Dec 14 10:00:00 UTC 2026"))
        }

    @Test
    fun savedResultsAreListed() {
        save(45.5, 12.25, "Test Server A")
        save(80.0, 20.0, "Test Server B")
        ActivityScenario.launch(HistoryActivity::class.java).use {
            // Waiting for the second saved row means both inserts have reached the list before the
            // first row is checked.
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("Test Server B")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Test Server A").assertExists()
            // Speeds are shown with two decimals, so 45.5 appears as "45.50" and 12.25 stays
            // "12.25".
            compose.onNodeWithText("Download 45.50 Mbps · Upload 12.25 Mbps").assertExists()
            // a test saved while the screen is open shows without reopening it
            save(60.0, 15.0, "Test Server C")
            // Polls for up to 5 s of real time and idles the main looper after each 50 ms sleep,
            // so the screen's update can run; the assertion after the loop fails if the row never
            // appears.
            val end = System.currentTimeMillis() + 5_000
            while (compose.onAllNodes(hasText("Test Server C")).fetchSemanticsNodes().isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            compose.onNodeWithText("Test Server C").assertExists()
        }
    }

    @Test
    fun withoutResultsTheEmptyTextShows() {
        ActivityScenario.launch(HistoryActivity::class.java).use {
            // Nothing is saved in this test, so the list starts empty and only the empty-state
            // text should render.
            compose.onNodeWithText("No speed tests yet. Run one from the home screen.").assertExists()
        }
    }
}
