/*
 * Fetches the current period's Wi-Fi and mobile usage, pairs the two lists by index and appends
 * one formatted entry per position to the view model's usage list.
 */
package datausage.ui

import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.DataUsageActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.DataUsageViewModel
import app.speedtest.ui2.ScreenHelpers
import app.ui.ActionRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import usage.NetworkType
import usage.NetworkUsageSource
import usage.UsageEntry
import usage.UsagePeriod

internal class UsageHistoryLoader(
    private val viewModel: DataUsageViewModel,
    private val activity: DataUsageActivity
) {
    suspend fun load(scope: CoroutineScope) {

        // Lazy, so the source is created on first access, which happens inside the IO context
        // below.
        val source = lazy {
            ActionRunner(7, activity).invoke() as NetworkUsageSource
        }
        // About 60 daily queries: off the main thread.
        val (wifiStats, mobileStats) = withContext(Dispatchers.IO) { source.value.get(
            UsagePeriod.current(),
            NetworkType.WIFI
        ) to source.value.get(
            UsagePeriod.current(),
            NetworkType.MOBILE
        ) }
        // Wi-Fi's size drives the loop, so mobileStats needs at least as many entries. Position i
        // pairs wifiStats[i] with mobileStats[i] and takes its date from the Wi-Fi side.
        val count = wifiStats.size


        repeat(count) {

            val mobileUsage = ScreenHelpers.formatDataUsage(
                mobileStats[it].rxBytes,
                mobileStats[it].txBytes
            )[2]

            val wifiUsage = ScreenHelpers.formatDataUsage(
                wifiStats[it].rxBytes,
                wifiStats[it].txBytes
            )[2]

            val day = wifiStats[it].date

            val entry = UsageEntry().apply {
                mobile = mobileUsage
                wifi = wifiUsage
                date = day
            }

            // Appends without clearing, so each call to load adds count more entries.
            viewModel.usageList.add(entry)
        }
    }
}
