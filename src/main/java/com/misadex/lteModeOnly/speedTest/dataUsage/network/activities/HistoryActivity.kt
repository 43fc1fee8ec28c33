/*
 * Logs a creation event before setting content, then lets HistoryScreenContent with kind 2 draw
 * the screen.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import app.screens.HistoryScreenContent
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.HistoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.screens.BaseSpeedTestActivity

@AndroidEntryPoint
class HistoryActivity : BaseSpeedTestActivity() {

    /**
     * viewModels gives a Lazy, so the HistoryViewModel is created only when its value is first
     * read, not when the activity is built.
     */
    @JvmField
    val viewModel = viewModels<HistoryViewModel>()

    override fun setupViews() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseEvents.track("HistoryActivity_Created")

        setContent {
            HistoryScreenContent(this, 2).invoke(currentComposer, 0)
        }
    }
}
