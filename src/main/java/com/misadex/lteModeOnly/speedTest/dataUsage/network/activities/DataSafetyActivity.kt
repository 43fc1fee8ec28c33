/*
 * Shows the screen drawn by ScreenComposables.composableOne, called inside setContent with the
 * current composer and change flags 0. setupViews is left empty.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import dagger.hilt.android.AndroidEntryPoint
import app.screens.BaseSpeedTestActivity
import app.screens.ScreenComposables

@AndroidEntryPoint
class DataSafetyActivity : BaseSpeedTestActivity() {

    override fun setupViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenComposables.composableOne.invoke(currentComposer, 0)
        }
    }
}
