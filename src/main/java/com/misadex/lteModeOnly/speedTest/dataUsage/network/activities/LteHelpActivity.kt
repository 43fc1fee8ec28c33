package com.misadex.lteModeOnly.speedTest.dataUsage.network.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import app.screens.BaseSpeedTestActivity
import app.theme.AppTheme
import app.theme.ScreenSurface
import app.ui.compose3.AppOpenManager

@AndroidEntryPoint
class LteHelpActivity : BaseSpeedTestActivity() {

    override fun setupViews() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme(false, false) { ScreenSurface { AppOpenManager.lteHelpScreen() } }
        }
    }
}
