/*
 * Shows composableThirteen from ScreenComposables as the Compose content and hands setupViews to
 * an ActionRunner built with this activity.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import app.screens.BaseSpeedTestActivity
import app.ui.ActionRunner
import androidx.compose.runtime.currentComposer
import app.screens.ScreenComposables

@AndroidEntryPoint
class UsagePolicyActivity : BaseSpeedTestActivity() {

    /**
     * Continue (and back) go on to data safety or onboarding, as FeatureFlags.showDataSafety says.
     */
    override fun setupViews() {
        // A new ActionRunner is built and invoked on every call.
        ActionRunner(6, this).invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike the settings and privacy screens, this one logs no creation event.
        setContent {
            ScreenComposables.composableThirteen.invoke(currentComposer, 0)
        }
    }
}
