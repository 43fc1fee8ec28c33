/*
 * Collects the packet-loss flow into event handler kind 3 while the activity is at least started.
 */
package app.screens

import androidx.lifecycle.whenStarted
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SpeedTestActivity

suspend fun repeatCollectTestState(activity: SpeedTestActivity) {
    activity.whenStarted {
        activity.viewModel.packetLossHolder.value.collect(SpeedTestEventHandler(activity, 3))
    }
}
