/*
 * Logs "SignalStrengthActivity_Created" through firebaseEvents on creation, then sets
 * SignalStrengthScreenContent, built with this activity, as the Compose content.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SignalStrengthViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.screens.BaseSpeedTestActivity
import app.screens.SignalStrengthScreenContent

@AndroidEntryPoint
class SignalStrengthActivity : BaseSpeedTestActivity() {

    @JvmField
    val viewModelDelegate = viewModels<SignalStrengthViewModel>()

    override fun setupViews() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseEvents.track("SignalStrengthActivity_Created")

        setContent {
            SignalStrengthScreenContent(this, 2).invoke(currentComposer, 0)
        }
    }
}
