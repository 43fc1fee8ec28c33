/*
 * Once the activity reaches started, attaches an observer to uploadPoint that wraps callback kind
 * 2 in observer kind 1.
 */
package app.screens

import androidx.lifecycle.whenStarted
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SpeedTestActivity
import speedtest.ui2.FunctionObserver

suspend fun repeatObserveState(activity: SpeedTestActivity) {
    activity.whenStarted {
        activity.viewModel.uploadPoint.observe(activity, FunctionObserver(1, SpeedTestCallbacks(activity, 2)))
    }
}
