package app.speedtest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.github.mikephil.charting.data.Entry as c_2
import speedtest.results.FinishedState
import speedtest.results.TestingState

suspend fun InterstitialAdHolder.downloadMonitor() {
    callback?.viewModel?.downloadJob?.emit(TestingState(true, "download"))
    // Workers add into this shared counter, so it is reset before any of them start.
    InterstitialAdHolder.downloadedBytes = 0
    elapsedSeconds = 0.0
    startTime = System.currentTimeMillis()

    repeat(threadCount) {
        CoroutineScope(Dispatchers.IO + DownloadContext(this)).launch {
            DownloadTask()
        }
    }


    // Workers are launched first; the first sample is taken 100 ms later, then every 100 ms.
    delay(100)

    while (true) {
        InterstitialAdHolder.downloading = true

        elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000.0

        val updatedTime = elapsedSeconds

        callback?.viewModel?.apply {
            val downloadSpeed = this@downloadMonitor.currentSpeed // Current download speed in Mbps

            uploadJob.emit(downloadSpeed)
            downloadMbps.value = downloadSpeed

            // Clearing first means the new value always differs from the current one.
            latencyTester.value = null
            latencyTester.value = c_2((updatedTime * 1000).toFloat(), downloadSpeed.toFloat())
        }

        if (elapsedSeconds >= durationSeconds || InterstitialAdHolder.downloadCancelled) {
            InterstitialAdHolder.downloading = false
            // Time is re-read so the final rate uses the finish time, not the last sample's.
            // Example: 25,000,000 bytes over 10 s gives 25,000,000 × 8 / 1,000,000 / 10 = 20 Mbps.
            elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000.0
            InterstitialAdHolder.reportDownloadSpeed(InterstitialAdHolder.downloadedBytes * 8 / 1_000_000.0 / elapsedSeconds)


            callback?.viewModel?.downloadJob?.emit(FinishedState("download"))
            InterstitialAdHolder.downloading = false
            return
        }
        delay(100)
    }
}
