/*
 * Holds Compose state for a usage screen; it has no logic of its own.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import usage.UsageEntry

class DataUsageViewModel : ViewModel() {
    /**
     * Changes to this snapshot list recompose whatever reads it.
     */
    val usageList = mutableStateListOf<UsageEntry>()

    val loading = mutableStateOf(false)
}
