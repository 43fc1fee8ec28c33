/*
 * Shows ScreenComposables.composableSix as its whole content and reads no extras. The overridden
 * setupViews only finishes it. LteSettingsActivity starts this activity when the phone app's
 * radio-info screen cannot be opened.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import app.screens.BaseSpeedTestActivity
import androidx.compose.runtime.currentComposer
import app.screens.ScreenComposables

@AndroidEntryPoint
class LteHelpActivity : BaseSpeedTestActivity() {

    override fun setupViews() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenComposables.composableSix.invoke(currentComposer, 0)
        }
    }
}
