/*
 * Shows the data usage screen: onCreate sets Compose content that builds DataUsageScreenContent
 * with this activity and invokes it directly with the current composer.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import dagger.hilt.android.AndroidEntryPoint
import app.screens.BaseSpeedTestActivity
import app.screens.DataUsageScreenContent

@AndroidEntryPoint
class OnBoardingActivity : BaseSpeedTestActivity() {

    /**
     * Left empty, so this screen neither finishes nor navigates from this hook.
     */
    override fun setupViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            DataUsageScreenContent(this, 3).invoke(currentComposer, 0)
        }
    }
}
