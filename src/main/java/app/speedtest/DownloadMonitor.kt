/*
 * Runs the timed download phase. It resets the shared byte counter and clock, starts threadCount
 * DownloadTask coroutines on the IO dispatcher, then polls every 100 ms to copy the currentSpeed
 * the tasks write into the view model. The loop ends once durationSeconds pass or
 * downloadCancelled is set, and then it reports the average rate.
 */
package app.speedtest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.github.mikephil.charting.data.Entry
import speedtest.results.FinishedState
import speedtest.results.TestingState

suspend fun SpeedTestWorker.downloadMonitor() {
    callback?.viewModel?.testState?.emit(TestingState(true, "download"))
    SpeedTestWorker.downloadedBytes = 0
    elapsedSeconds = 0.0
    startTime = System.currentTimeMillis()

    repeat(threadCount) {
        CoroutineScope(Dispatchers.IO + DownloadContext(this)).launch {
            DownloadTask()
        }
    }


    delay(100)

    while (true) {
        SpeedTestWorker.downloading = true

        // The tasks read this shared elapsed time and stop reading once it passes durationSeconds.
        elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000.0

        val updatedTime = elapsedSeconds

        callback?.viewModel?.apply {
            val downloadSpeed = this@downloadMonitor.currentSpeed // Current download speed in Mbps

            currentSpeed.emit(downloadSpeed)
            downloadMbps.value = downloadSpeed

            downloadPoint.value = null
            // The chart x value is in milliseconds, so 2.5 s gives 2500.
            downloadPoint.value = Entry((updatedTime * 1000).toFloat(), downloadSpeed.toFloat())
        }

        if (elapsedSeconds >= durationSeconds || SpeedTestWorker.downloadCancelled) {
            SpeedTestWorker.downloading = false
            elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000.0
            // Average Mbps over the whole phase: 12,500,000 bytes in 10 s is 100,000,000 bits, or
            // 100 megabits, which gives 10 Mbps.
            SpeedTestWorker.reportDownloadSpeed(SpeedTestWorker.downloadedBytes * 8 / 1_000_000.0 / elapsedSeconds)


            callback?.viewModel?.testState?.emit(FinishedState("download"))
            SpeedTestWorker.downloading = false
            return
        }
        delay(100)
    }
}
