package app.screens

import androidx.lifecycle.whenStarted
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SpeedTestActivity
import kotlinx.coroutines.CoroutineScope

class EventObserverLauncher(private val activity: SpeedTestActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Runs the event observer setup through whenStarted with this activity.
        activity.whenStarted(SpeedTestEventObserver(activity)::invoke)
    }
}
