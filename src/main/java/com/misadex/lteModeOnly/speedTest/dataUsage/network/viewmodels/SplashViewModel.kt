package com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels

import T.d_2
import T.e0_2
import androidx.lifecycle.ViewModel

class SplashViewModel : ViewModel() {
    val isAdShown = d_2.y(false, e0_2.e)
    val isReady = d_2.y(false, e0_2.e)
}
