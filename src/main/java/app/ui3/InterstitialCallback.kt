/*
 * Maps a tile position to an activity class and starts that activity from the given MainActivity.
 * The companion builds the matching titles and icons from string and drawable resources. An
 * instance is built per tap with the tile's index, and whatever shows the interstitial invokes it
 * once.
 */
package app.ui3

import android.content.Intent
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.DataUsageActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.HistoryActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.MainActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SignalStrengthActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SimInfoActivity

/**
 * Runs after the interstitial in front of a home grid tile and opens that tile's feature:
 * 0 SIM info, 1 signal strength, 2 data usage, 3 history.
 */
class InterstitialCallback(val index: Int, val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        // Every index other than 0, 1 or 2 falls to else, so 3, 7 or a negative index all open
        // HistoryActivity. A new tile needs its own branch here and its entry at the same position
        // in features.
        val target = when (index) {
            0 -> SimInfoActivity::class.java
            1 -> SignalStrengthActivity::class.java
            2 -> DataUsageActivity::class.java
            else -> HistoryActivity::class.java
        }
        activity.startActivity(Intent(activity, target))
    }

    companion object {
        /** The home grid's tiles, in index order: (title, icon). */
        @JvmStatic
        fun features(activity: MainActivity): List<app.model.SettingsItem> = listOf(
            app.model.SettingsItem(activity.getString(com.misadex.lteModeOnly.speedTest.dataUsage.network.R.string.feature_sim_info), com.misadex.lteModeOnly.speedTest.dataUsage.network.R.drawable.ic_feature_sim),
            app.model.SettingsItem(activity.getString(com.misadex.lteModeOnly.speedTest.dataUsage.network.R.string.feature_signal), com.misadex.lteModeOnly.speedTest.dataUsage.network.R.drawable.ic_feature_signal),
            app.model.SettingsItem(activity.getString(com.misadex.lteModeOnly.speedTest.dataUsage.network.R.string.feature_data_usage), com.misadex.lteModeOnly.speedTest.dataUsage.network.R.drawable.ic_feature_usage),
            app.model.SettingsItem(activity.getString(com.misadex.lteModeOnly.speedTest.dataUsage.network.R.string.feature_history), com.misadex.lteModeOnly.speedTest.dataUsage.network.R.drawable.ic_feature_history)
        )
    }
}
