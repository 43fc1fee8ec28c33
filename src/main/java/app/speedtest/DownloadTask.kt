/*
 * Downloads one test image for a single worker, adding each chunk it reads to the shared
 * downloadedBytes and refreshing currentSpeed from that total. Addresses are tried in order. A
 * non-OK response sets downloadCancelled, passes the response message to callback.onError and
 * moves on to the next address. The first OK response is read until end of stream, until the
 * monitor's elapsedSeconds passes durationSeconds, or until cancellation.
 */
package app.speedtest

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

suspend fun SpeedTestWorker.DownloadTask() {
    val imageAddr = listOf(
        (url + "random4000x4000.jpg"),
        (url + "random4000x4000.jpg"),
        (url + "random4000x4000.jpg"),
        (url + "random4000x4000.jpg"),
        (url + "random3000x3000.jpg"),
        (url + "random2000x2000.jpg"),
        (url + "random1000x1000.jpg")
    )

    val startTime = System.currentTimeMillis()
    var connection: HttpURLConnection? = null
    var inputStream: InputStream? = null
    val buf = ByteArray(10240)
    var bytesRead = 0
    for (address in imageAddr) {
        connection = URL(address).openConnection() as HttpURLConnection
        connection.connect()
        if (connection.responseCode == HttpURLConnection.HTTP_OK) {
            inputStream = connection.inputStream
            bytesRead = 0

            while (true) {
                inputStream?.let { bytesRead = it.read(buf) }
                // End of stream reached
                if (bytesRead == -1) {
                    break
                }
                // Workers add at the same time, so each addition is made under the lock.
                synchronized(SpeedTestWorker) { SpeedTestWorker.downloadedBytes += bytesRead }

                // Calculate current speed
                val elapsedTime = (System.currentTimeMillis() - startTime) / 1000.0
                if (SpeedTestWorker.downloadedBytes >= 0) {
                    // Speed is the byte total of all workers over this task's own time. For
                    // example, 5,000,000 bytes after 4 s gives 10 Mbps. The value that
                    // reportDownloadSpeed returns becomes currentSpeed.
                    currentSpeed = SpeedTestWorker.reportDownloadSpeed((SpeedTestWorker.downloadedBytes * 8 / 1_000_000.0) / elapsedTime)
                } else {
                    currentSpeed = 0.0 // Default to 0 if downloadedBytes is negative
                }
                // elapsedSeconds is written by the polling monitor, so its timer ends this read
                // loop.
                if (elapsedSeconds > durationSeconds || SpeedTestWorker.downloadCancelled) {
                    break
                }
            }
            // After one OK address has been read, no later address is tried.
            break
        }

        SpeedTestWorker.downloadCancelled = true
        val message = connection.responseMessage
        message?.let {
            callback?.onError(it)
        }
        connection.disconnect()
    }
    // The stream and connection that were read are closed here.
    inputStream?.close()
    connection?.disconnect()
}
