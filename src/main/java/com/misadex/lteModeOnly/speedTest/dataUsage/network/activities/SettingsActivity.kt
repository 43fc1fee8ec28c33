package com.misadex.lteModeOnly.speedTest.dataUsage.network.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.screens.BaseSpeedTestActivity
import app.screens.SettingsScreenContent

@AndroidEntryPoint
class SettingsActivity : BaseSpeedTestActivity() {

    private val viewModel: SettingsViewModel by viewModels()

    /**
     * Only finishes, so the user goes back to the screen below in the back stack.
     */
    override fun setupViews() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked on every onCreate, so recreation after rotation counts again.
        firebaseEvents.track("SettingsActivity_Created")

        setContent {
            SettingsScreenContent(activity = this)
        }
    }
}
