package com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels

import T.d_2
import T.e0_2
import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel() {

    /**
     * Tab index, starting at the first tab (0).
     */
    val selectedTab = d_2.x(0)

    val isConnected = d_2.y(false, e0_2.e)

    val isPremium = d_2.y(false, e0_2.e)

    val isLoading = d_2.y(false, e0_2.e)
}
