package com.misadex.lteModeOnly.speedTest.dataUsage.network.activities

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import app.screens.BaseSpeedTestActivity

@AndroidEntryPoint
class HowToUseActivity : BaseSpeedTestActivity() {

    /** 1 on first run (from onboarding), another value when opened again later. */
    var selectedChoice = 0

    override fun setupViews() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedChoice = intent.getIntExtra("choice", 0)
    }
}
