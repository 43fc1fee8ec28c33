/*
 * Posts a fixed buffer to the upload URL over and over and updates the worker's speed estimate
 * from the total uploaded so far. Each pass opens a new connection. After a 200 reply it adds 150
 * to the shared uploadedBytes counter under a lock on SpeedTestWorker, then divides by the time
 * since result.startTime. The loop ends when that time passes maxDurationSeconds or when the
 * shared stopped flag is set, which any non-200 reply does.
 */
package app.speedtest

import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class UploadSpeedTest(private val uploadURL: URL, private val result: SpeedTestWorker) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        var connection: HttpURLConnection
        var outputStream: OutputStream? = null
        // 1024 * 150 = 153,600 bytes of zeros, and each post adds 150 to the counter, so
        // uploadedBytes rises by one per 1024 bytes sent.
        val buffer = ByteArray(1024 * 150)
        var duration: Double
        do {
            connection = uploadURL.openConnection() as HttpURLConnection
            try {
                connection.doOutput = true
                connection.requestMethod = "POST"
                connection.setRequestProperty("Connection", "Keep-Alive")
                connection.connect()

                outputStream = connection.outputStream
                outputStream?.write(buffer, 0, buffer.size)
                outputStream?.flush()

                val responseCode = connection.responseCode
                val currentTime = System.currentTimeMillis()
                // Reset on each pass. On a non-200 reply it stays 0.0, so only the stopped flag
                // can end the loop.
                duration = 0.0
                when (responseCode) {
                    200 -> {
                        // one buffer is 150 KB
                        // Workers add at the same time, so each addition is made under the lock.
                        val uploaded = synchronized(SpeedTestWorker) {
                            (SpeedTestWorker.uploadedBytes + 150).also { SpeedTestWorker.uploadedBytes = it }
                        }
                        // currentTime is taken after the response code arrives, so duration spans
                        // every post since startTime, including the posts of other workers.
                        duration = (currentTime - result.startTime) / 1000.0
                        result.speedMbps = if (uploaded >= 0) {
                            // Example: a total of 1500 after 2 s gives 1500 / 1000 * 8 / 2 = 6.0
                            // Mbps, rounded by round2.
                            SpeedTestWorker.round2(uploaded / 1000.0 * 8 / duration)
                        } else 0.0
                    }
                    else -> {
                        // Setting stopped ends this loop once the finally block has run.
                        SpeedTestWorker.stopped = true
                        result.errorCallback?.onError(connection.responseMessage.toString())
                    }
                }
            } finally {
                // Each pass closes its own stream and connection, also when the post fails.
                outputStream?.close()
                connection.disconnect()
            }
        } while (!(duration > result.maxDurationSeconds) && !SpeedTestWorker.stopped)
    }
}
