/*
 * Collects values from several speed test flows, with kind telling how each value is read: 0
 * server-list state, 1 test state, 2 progress, 3 packet loss, and anything else a result code.
 * Values are cast without checks, so each handler must be attached to a flow of the matching type.
 * Test states drive a sequence. A finished download waits a second, clears speed and progress, and
 * launches the upload run on IO. A finished upload saves a TestResult row in a transaction, resets
 * the state and, after another second, runs the ad launcher on the main thread.
 */
package app.screens

import androidx.lifecycle.viewModelScope

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SpeedTestActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.speedtest.models.STServer

import database.TestResult

import serverstate.ServersFailed
import serverstate.ServersLoaded
import serverstate.ServersLoading
import serverstate.ServersState

import tasks.RunTestCoroutine
import tasks.ServersLoadedCoroutine

import speedtest.results.TestStateReset
import speedtest.results.TestCancelled
import speedtest.results.FinishedState
import speedtest.results.TestFinished
import speedtest.results.TestState
import speedtest.results.TestingState

import android.widget.Toast
import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SpeedTestEventHandler(
    val activity: SpeedTestActivity,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(`value`: Any?) {
        when (kind) {
            0 -> {
                // A value of another type here throws ClassCastException from emit.
                val serversState = value as ServersState
                if (serversState is ServersLoading) {
                    activity.viewModel.stage.intValue = 1
                } else if (serversState is ServersFailed) {
                    activity.viewModel.stage.intValue = 0
                    Toast.makeText(activity, serversState.message, Toast.LENGTH_SHORT).show()
                } else if (serversState is ServersLoaded) {
                    val model = activity.viewModel
                    // ServersLoadedCoroutine is launched on IO and not awaited, so the stage and
                    // server list below are set while it may still run.
                    model.viewModelScope.launch(Dispatchers.IO, block = ServersLoadedCoroutine(model))
                    activity.viewModel.stage.intValue = 2
                    // The loaded list object itself becomes serverList, so later changes to it are
                    // shared.
                    val servers = serversState.servers as MutableList<STServer>
                    activity.viewModel.serverList = servers
                    if (servers.isNotEmpty()) {
                        val server = servers.first()
                        // The first server is selected on the main dispatcher; an empty list
                        // leaves the current selection unchanged.
                        withContext(Dispatchers.Main, SelectServerCoroutine(activity, server))
                    }
                }
            }
            1 -> {
                handleTestState(value as TestState)
            }
            2 -> {
                // Any Number is accepted, so both integer and floating flows work.
                val progress = (value as Number).toDouble()
                updateProgress(progress)
            }
            3 -> {
                val packetLoss = (value as Number).toInt()
                activity.viewModel.packetLoss.value = packetLoss
            }
            else -> {
                val result = (value as Number).toInt()
                activity.viewModel.resultCode.value = result
            }
        }
    }

    /**
     * The state is checked once before the 200 ms wait, so the progress is still written after the
     * delay even if the state changes during it.
     */
    suspend fun updateProgress(progress: Double) {

        // Only update if test is still running
        val state = activity.viewModel.testState.value
        if (state is TestingState && state.testing) {
            delay(200)

            val progressFloat = progress.toFloat()
            activity.viewModel.progressFraction.floatValue = progressFloat
        }
    }

    /**
     * Handle TestState changes
     */
    suspend fun handleTestState(testState: TestState) {
        // TestStateReset matches but changes nothing.
        when (testState) {
            is TestStateReset -> {
            }

            is TestingState -> {

                // TestingState with testing false changes nothing. Any other test type sets status 3
                // without resetting progress.
                if (testState.testing) {
                    // Update UI to show we're testing
                    activity.viewModel.stage.intValue = 3

                    // Reset progress for the new test
                    when (testState.testType) {
                        "download" -> {
                            // Progress is zeroed and activeTestType becomes 1 for download or 2
                            // for upload; any other test type keeps both values.
                            activity.viewModel.progressFraction.floatValue = 0.0f
                            activity.viewModel.activeTestType.intValue = 1
                        }

                        "upload" -> {
                            activity.viewModel.progressFraction.floatValue = 0.0f
                            activity.viewModel.activeTestType.intValue = 2
                        }
                    }
                }
            }

            is TestFinished -> {

                // Finishing clears the stage, test type, both histories, the two text fields and
                // both speeds to 0.
                activity.viewModel.stage.intValue = 0
                activity.viewModel.activeTestType.intValue = 0

                // Clear any remaining data
                activity.viewModel.downloadHistory.clear()
                activity.viewModel.uploadHistory.clear()

                activity.viewModel.ipAddress.value = null
                activity.viewModel.serverName.value = null
                activity.viewModel.downloadMbps.value = 0.0;
                activity.viewModel.uploadMbps.value = 0.0
            }

            is TestCancelled -> {

                // Reset test state
                activity.viewModel.cancelTests()
                // cancelTests runs before the stage is set back to 0.
                activity.viewModel.stage.intValue = 0
            }

            is FinishedState -> {
                // FinishedState with a test type other than "download" or "upload" is ignored.
                when (testState.testType) {
                    "download" -> handleDownloadTestFinished()
                    "upload" -> handleUploadTestFinished()
                }
            }
        }
    }

    /**
     * Handle download test completion
     */
    private suspend fun handleDownloadTestFinished() {

        // Save the download result
        activity.viewModel.lastDownloadSpeed = activity.viewModel.currentSpeed.value.toDouble()

        // serverName receives the current speed as text, e.g. 52.3 gives "52.3".
        activity.viewModel.serverName.value = activity.viewModel.currentSpeed.value.toDouble().toString()

        // Wait before starting upload test
        delay(1000)

        // The download speed was already captured above, so zeroing it after the one-second wait
        // does not affect the saved value.
        activity.viewModel.currentSpeed.value = 0.0

        // Reset progress bar for upload
        activity.viewModel.progressFraction.floatValue = 0.0f

        // Run the next test on the IO dispatcher
        val model = activity.viewModel
        // A null testUrl throws here, before the upload run is launched.
        val testUrl = activity.viewModel.testUrl!!
        // The upload run gets model.uploadCallback added to the IO context.
        model.viewModelScope.launch(
            Dispatchers.IO + model.uploadCallback,
            block = RunTestCoroutine(model, testUrl)
        )
    }

    /**
     * Handle upload test completion
     */
    private suspend fun handleUploadTestFinished() {
        // Save the upload result
        activity.viewModel.lastUploadSpeed = activity.viewModel.currentSpeed.value.toDouble()

        // Get current date/time
        val calendar = Calendar.getInstance()
        // Date.toString formats the time in the device's default time zone.
        val testTime = calendar.time.toString()

        // Create test result record
        val model = activity.viewModel
        // An id of 0 is passed; with no server, sponsor becomes "null" through toString, and the
        // nullable coordinates and provider fields pass null.
        val testResult = TestResult(
            0,
            activity.viewModel.lastDownloadSpeed,
            activity.viewModel.lastUploadSpeed,
            activity.viewModel.server?.sponsor.toString(),
            activity.viewModel.server?.lat,
            activity.viewModel.server?.lon,
            activity.viewModel.provider?.providername,
            activity.viewModel.provider?.lat,
            activity.viewModel.provider?.lon,
            testTime
        )

        // Save to database
        val dao = model.dao
        val database = dao.database
        // Room's check is made before the blocking beginTransaction and endTransaction pair below.
        database.assertNotSuspendingTransaction()
        // setTransactionSuccessful is reached only if the insert does not throw, while
        // endTransaction in finally runs either way.
        database.beginTransaction()
        try {
            dao.insertionAdapter.insert(testResult)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }

        // Reset test state
        activity.viewModel.testState.value = TestStateReset

        // ipAddress receives the final upload speed as text, in the same way serverName did for
        // download.
        activity.viewModel.ipAddress.value = activity.viewModel.currentSpeed.value.toDouble().toString()

        delay(1000)

        try {
            // Any exception from the main-thread ad launch is caught, so the function still
            // completes after the database write.
            withContext(Dispatchers.Main, AdSpeedTestLauncher(activity)::invoke)
        } catch (e: Exception) {
            // Failures of the main-thread update are ignored
        }
    }
}
