/*
 * Holds the state of one speed-test run and the state all runs share. An instance keeps the URL,
 * thread count, callback, latest speed and timing. The companion keeps the byte counters and stop
 * flags, marked @Volatile so that a write from one worker thread is seen by the others and by the
 * exception handlers that raise them. Several properties only alias others: speedMbps for
 * currentSpeed, listener and errorCallback for callback, stopRequested and uploadCancelled for
 * stopped.
 */
package app.speedtest

import speedtest.ServerResponseHandler

/**
 * The speed-test worker: one download or upload run of [threadCount] parallel requests against
 * [url] for [durationSeconds]. The byte counters and stop flags are shared by all workers of a
 * run, so they live in the companion.
 */
class SpeedTestWorker(val url: String, val threadCount: Int, var callback: ServerResponseHandler?) {
    /** The latest speed in Mbps. */
    @Volatile
    var currentSpeed = 0.0
    var speedMbps: Double
        get() = currentSpeed
        set(value) {
            currentSpeed = value
        }

    var elapsedSeconds = 0.0
    /**
     * maxDurationSeconds reads this field on every access, so a changed duration shows in both.
     */
    var durationSeconds = 10.0
    val maxDurationSeconds get() = durationSeconds
    var startTime = 0L

    var listener: ServerResponseHandler?
        get() = callback
        set(value) {
            callback = value
        }
    val errorCallback get() = callback

    companion object {
        @Volatile
        @JvmField
        var downloadedBytes = 0L

        /** Uploaded kilobytes. */
        @Volatile
        @JvmField
        var uploadedBytes = 0L

        @Volatile
        @JvmField
        var downloadCancelled = false

        @Volatile
        @JvmField
        var downloading = false

        /** Ends the upload workers and monitor. */
        @Volatile
        @JvmField
        var stopped = false
        val uploadCancelled get() = stopped
        var stopRequested: Boolean
            get() = stopped
            set(value) {
                stopped = value
            }

        /**
         * Keeps two decimals by scaling by 100, rounding to the nearest long and scaling back:
         * 3.14159 gives 314.159, then 314, then 3.14. Both report functions return only this.
         */
        fun round2(value: Double) = Math.round(value * 100) / 100.0

        fun reportDownloadSpeed(mbps: Double) = round2(mbps)

        fun reportUploadSpeed(mbps: Double) = round2(mbps)
    }
}
