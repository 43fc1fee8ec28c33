package com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel() {

    /**
     * Tab index, starting at the first tab (0).
     */
    val selectedTab = mutableIntStateOf(0)

    val isConnected = mutableStateOf(false)

    val isPremium = mutableStateOf(false)

    val isLoading = mutableStateOf(false)
}
