/*
 * Runs the speed test screen. onCreate keeps the screen on, logs "SpeedTestActivity_Created" and
 * sets SpeedTestScreenContent as the Compose content. It then asks the SpeedTestViewModel to load
 * its data. Finally it launches seven coroutines in lifecycleScope for the state, loading, result
 * and event launchers and the repeat-observe and repeat-collect helpers, each given this activity.
 * Because they run in lifecycleScope, all of them are cancelled when the activity is destroyed.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network.activities

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.lifecycleScope
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.screens.BaseSpeedTestActivity
import app.screens.EventObserverLauncher
import app.screens.LifecycleLoadingLauncher
import app.screens.LifecycleResultLauncher
import app.screens.LifecycleStateLauncher
import app.screens.SpeedTestScreenContent
import app.screens.repeatCollectProgressState
import app.screens.repeatCollectTestState
import app.screens.repeatObserveState

@AndroidEntryPoint
class SpeedTestActivity : BaseSpeedTestActivity() {

    val viewModel: SpeedTestViewModel by viewModels()

    override fun setupViews() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // The flag holds only while this window is visible; any exception from setting it is
            // swallowed, so creation goes on.
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } catch (exception: Exception) {
        }
        firebaseEvents.track("SpeedTestActivity_Created")

        setContent {
            SpeedTestScreenContent(this, 2).invoke(currentComposer, 0)
        }

        viewModel.loadData()


        // Each launcher or helper gets its own coroutine, so one suspended collection does not
        // hold up the others.
        lifecycleScope.launch { LifecycleStateLauncher(this@SpeedTestActivity)(this) }
        lifecycleScope.launch { LifecycleLoadingLauncher(this@SpeedTestActivity)(this) }
        lifecycleScope.launch { LifecycleResultLauncher(this@SpeedTestActivity)(this) }
        lifecycleScope.launch { EventObserverLauncher(this@SpeedTestActivity)(this) }
        lifecycleScope.launch { repeatObserveState(this@SpeedTestActivity) }
        lifecycleScope.launch { repeatCollectTestState(this@SpeedTestActivity) }
        lifecycleScope.launch { repeatCollectProgressState(this@SpeedTestActivity) }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
