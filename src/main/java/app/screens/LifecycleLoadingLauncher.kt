package app.screens

import androidx.lifecycle.whenStarted
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SpeedTestActivity
import kotlinx.coroutines.CoroutineScope

class LifecycleLoadingLauncher(private val activity: SpeedTestActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Runs the loading collector through whenStarted with this activity.
        activity.whenStarted(SpeedTestLoadingCollector(activity)::invoke)
    }
}
