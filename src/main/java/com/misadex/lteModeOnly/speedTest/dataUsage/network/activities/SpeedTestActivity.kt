package com.misadex.lteModeOnly.speedTest.dataUsage.network.activities

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.screens.BaseSpeedTestActivity
import app.screens.SpeedTestScreenContent

@AndroidEntryPoint
class SpeedTestActivity : BaseSpeedTestActivity() {

    val viewModel: SpeedTestViewModel by viewModels()

    override fun setupViews() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Keeps the display on while this screen is showing, so the device does not sleep
            // mid-test.
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } catch (exception: Exception) {
        }
        firebaseEvents.track("SpeedTestActivity_Created")

        setContent {
            SpeedTestScreenContent(activity = this)
        }

        viewModel.loadData()


        // Each load runs in its own coroutine, so one that never returns cannot hold back the
        // rest; lifecycleScope cancels all on destroy.
        lifecycleScope.launch { viewModel.loadStateFlow() }
        lifecycleScope.launch { viewModel.loadLoadingFlow() }
        lifecycleScope.launch { viewModel.loadResultFlow() }
        lifecycleScope.launch { viewModel.loadEventFlow() }
        lifecycleScope.launch { viewModel.loadRepeatStateFlow() }
        lifecycleScope.launch { viewModel.loadRepeatCollectFlow() }
        lifecycleScope.launch { viewModel.loadRepeatCollectIFlow() }
    }
}
