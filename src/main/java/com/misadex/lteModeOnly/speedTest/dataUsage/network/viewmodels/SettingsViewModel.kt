package com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels

import T.d_2
import T.e0_2
import androidx.lifecycle.ViewModel

class SettingsViewModel : ViewModel() {

    val theme = d_2.x(0)

    val notificationsEnabled = d_2.y(false, e0_2.e)
}
