package com.misadex.lteModeOnly.speedTest.dataUsage.network.activities

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import app.screens.BaseSpeedTestActivity

@AndroidEntryPoint
class HistoryActivity : BaseSpeedTestActivity() {

    override fun setupViews() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseEvents.track("HistoryActivity_Created")
    }
}
