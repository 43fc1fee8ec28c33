/*
 * Turns NetworkStatsManager totals into per-day rows. UsagePeriod.current gives a span, and get
 * walks it one calendar day at a time, querying device totals for the chosen NetworkType and
 * labelling each day. UsageEntry holds formatted strings, not bytes.
 */
package usage

import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.net.ConnectivityManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Which network a usage query counts. */
enum class NetworkType(val connectivityType: Int) {
    WIFI(ConnectivityManager.TYPE_WIFI),
    MOBILE(ConnectivityManager.TYPE_MOBILE)
}

/** A span of days: from the first day of the current month through today. */
class UsagePeriod(val start: Long, val end: Long) {
    companion object {
        fun current(): UsagePeriod {
            // Calendar uses the default time zone, so start is local midnight on the 1st; called
            // on the 17th at 15:00, the span runs from the 1st at 00:00 to that moment.
            val start = Calendar.getInstance().apply {
                set(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            return UsagePeriod(start.timeInMillis, System.currentTimeMillis())
        }
    }
}

/** One day's received and sent bytes. */
class DailyUsage(val rxBytes: Long, val txBytes: Long, val date: String)

/** One row of the data usage list: the day and its formatted Wi-Fi and mobile totals. */
class UsageEntry {
    var date: String = ""
    var wifi: String = ""
    var mobile: String = ""
}

/**
 * The device's traffic per day from NetworkStatsManager, for Wi-Fi or mobile. Mobile totals are
 * for [subscriberId] (null on Android 10 and later, where the device total is used).
 */
class NetworkUsageSource(private val context: Context, private val subscriberId: String? = null) {

    fun get(period: UsagePeriod, type: NetworkType): List<DailyUsage> {
        // If the service is missing, manager is null and the !! below throws inside the try, so
        // every day reads as zero.
        val manager = context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager?
        val format = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        val days = ArrayList<DailyUsage>()
        val day = Calendar.getInstance().apply { timeInMillis = period.start }
        // Each pass covers [from, to), and the last pass is cut at period.end. From the 1st at
        // 00:00 to the 3rd at 10:00 gives three rows, the third spanning 00:00 to 10:00; an end at
        // or before start gives an empty list.
        while (day.timeInMillis < period.end) {
            val from = day.timeInMillis
            day.add(Calendar.DAY_OF_MONTH, 1)
            val to = Math.min(day.timeInMillis, period.end)
            var rx = 0L
            var tx = 0L
            try {
                val bucket: NetworkStats.Bucket =
                    manager!!.querySummaryForDevice(type.connectivityType, subscriberId, from, to)
                rx = bucket.rxBytes
                tx = bucket.txBytes
            } catch (e: Exception) {
                // No usage access or no data for that day: counted as zero.
            }
            days.add(DailyUsage(rx, tx, format.format(from)))
        }
        return days
    }
}
