/*
 * Logs a "PrivacyActivity_Created" event through the inherited firebaseEvents when created, then
 * sets composableEleven from ScreenComposables as the Compose content.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import app.screens.BaseSpeedTestActivity
import androidx.compose.runtime.currentComposer
import app.screens.ScreenComposables

@AndroidEntryPoint
class PrivacyPolicyActivity : BaseSpeedTestActivity() {

    /**
     * Finishes the activity, which returns to whatever screen started it.
     */
    override fun setupViews() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseEvents.track("PrivacyActivity_Created")

        setContent {
            ScreenComposables.composableEleven.invoke(currentComposer, 0)
        }
    }
}
