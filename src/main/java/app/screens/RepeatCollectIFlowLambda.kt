/*
 * Collects the result-code flow into event handler kind 4, running only while the activity is at
 * least started.
 */
package app.screens

import androidx.lifecycle.whenStarted
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SpeedTestActivity

suspend fun repeatCollectProgressState(activity: SpeedTestActivity) {
    activity.whenStarted {
        activity.viewModel.resultCodeHolder.value.collect(SpeedTestEventHandler(activity, 4))
    }
}
