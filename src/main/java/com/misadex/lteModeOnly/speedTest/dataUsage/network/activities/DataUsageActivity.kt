/*
 * Logs a creation event, then hands the whole screen to DataUsageScreenContent with kind 2 inside
 * setContent.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.DataUsageViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.screens.BaseSpeedTestActivity
import app.screens.DataUsageScreenContent

@AndroidEntryPoint
class DataUsageActivity : BaseSpeedTestActivity() {

    /**
     * viewModels returns a Lazy, so this field holds the delegate. The DataUsageViewModel is
     * created only on the first read of its value.
     */
    @JvmField
    val viewModel = viewModels<DataUsageViewModel>()

    override fun setupViews() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseEvents.track("DataUsageActivity_Created")

        setContent {
            DataUsageScreenContent(this, 2).invoke(currentComposer, 0)
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
