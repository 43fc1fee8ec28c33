package app.speedtest

import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

class PingTest(private val pingConfig: PingConfig) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val pingCommand = arrayOf("ping", "-c" + pingConfig.count, pingConfig.host)
        val pb = ProcessBuilder(*pingCommand)
        pb.redirectErrorStream(true)
        val process = pb.start()
        val stdInput = process.inputStream
        val isr = InputStreamReader(stdInput)
        val br = BufferedReader(isr)
        var read: String? = null
        // Times are appended to pingConfig.times, so entries already in that list also count toward
        // jitter.
        val rawVals = pingConfig.times

        // parse output for ping time + jitter
        while (br.readLine().also { r -> read = r } != null) {
            when {
                read!!.contains("icmp_seq") -> {
                    val mw = read!!.split(" ".toRegex()).toTypedArray()
                    // The second-to-last token looks like "time=12.3", which is truncated to 12.
                    rawVals.add(mw[mw.size - 2].replace("time=", "").toDouble().toInt())
                }
            }
            // "rtt min/avg/max/mdev = 1.0/2.0/3.0/0.5 ms" split on "/" puts the average, 2.0, at
            // index 4.
            if (read!!.startsWith("rtt ")) {
                val rs = read!!.split("/".toRegex()).toTypedArray()
                pingConfig.callback?.viewModel?.latestPing?.value =
                    rs[4].toDouble().toInt()
                break
            }
            when {
                // Returning here ends the ping and closes its output, and skips the jitter update.
                read!!.contains("Unreachable") || read!!.contains("Unknown") || read!!.contains("%100 packet loss") -> {
                    process.destroy()
                    br.close()
                    return
                }
            }
        }
        process.waitFor()
        br.close()

        // we use the diff of current ping vs previous ping to get jitter
        val diffs = arrayListOf<Int>()
        // For example, samples [10, 14, 11] give diffs [4, 3], and integer division then gives
        // jitter 3.
        for ((index, _) in rawVals.withIndex()) {
            if (index < rawVals.size - 1) diffs.add(abs(rawVals[index] - rawVals[index + 1]))
        }
        var diffSum = 0
        for (d in diffs)
            diffSum += d

        // With fewer than two samples there are no diffs, so jitter is 0.
        val jitter = if (diffs.isEmpty()) 0 else diffSum / diffs.size

        pingConfig.callback?.viewModel?.jitter?.value = jitter
    }
}
