/*
 * Hosts a Compose screen driven by one number. onCreate copies the "choice" extra into
 * selectedChoice and passes that value, not the activity, to IntArgScreenContent. The overridden
 * setupViews only finishes the activity.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import dagger.hilt.android.AndroidEntryPoint
import app.screens.BaseSpeedTestActivity
import app.screens.IntArgScreenContent

@AndroidEntryPoint
class LanguageActivity : BaseSpeedTestActivity() {

    /** 1 on first run (from the splash), another value when opened from settings. */
    var selectedChoice = 0

    override fun setupViews() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is read before setContent, so the screen starts with the launch value. A launch
        // without the extra gives 0.
        selectedChoice = intent.getIntExtra("choice", 0)

        setContent {
            IntArgScreenContent(selectedChoice, 2).invoke(currentComposer, 0)
        }
    }
}
