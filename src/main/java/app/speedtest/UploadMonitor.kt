/*
 * Runs the timed upload phase. It resets uploadedBytes and the clock, then launches threadCount
 * UploadSpeedTest coroutines against url. Every 100 ms it publishes currentSpeed and a chart point
 * to the view model. It stops when uploadCancelled is set or durationSeconds have passed, and
 * reports a rate computed from uploadedBytes over the measured elapsed time.
 */
package app.speedtest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.github.mikephil.charting.data.Entry
import speedtest.results.FinishedState
import speedtest.results.TestingState
import java.net.URL

suspend fun SpeedTestWorker.uploadMonitor() {
    SpeedTestWorker.uploadedBytes = 0
    startTime = System.currentTimeMillis()

    callback?.viewModel?.testState?.emit(TestingState(true, "upload"))
repeat(threadCount) {
    val uploadUrl = URL(url)
    CoroutineScope(Dispatchers.IO + UploadContext(this)).launch {
        UploadSpeedTest(uploadUrl, this@uploadMonitor).invoke(this)
    }
}


delay(100)

while (true) {
    elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000.0

    val updatedTime = elapsedSeconds

    // Callback with updated upload speed
    callback?.viewModel?.apply {
        val uploadSpeed = this@uploadMonitor.currentSpeed // Your upload speed in Mbps

        currentSpeed.emit(uploadSpeed)
        uploadMbps.value = uploadSpeed

        uploadPoint.value = null
        uploadPoint.value = Entry((updatedTime * 1000).toFloat(), uploadSpeed.toFloat())
    }

    if (SpeedTestWorker.uploadCancelled || elapsedSeconds>=durationSeconds) {
        // Time is read again so the reported rate uses the moment of stopping rather than the last
        // poll.
        elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000.0
        SpeedTestWorker.reportUploadSpeed((SpeedTestWorker.uploadedBytes / 1000.0 * 8) / elapsedSeconds)
        callback?.viewModel?.testState?.emit(FinishedState("upload"))
        break
    }
    delay(100)
}
}
