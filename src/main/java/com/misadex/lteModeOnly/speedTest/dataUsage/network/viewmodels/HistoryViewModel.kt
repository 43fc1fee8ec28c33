/*
 * Exposes a Compose state list of test results and, on creation, launches HistoryLoader with this
 * ViewModel in the ViewModel's coroutine scope.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.mutableStateListOf
import database.TestResult
import kotlinx.coroutines.launch
import database.ResultRepository
import speedtest.HistoryLoader

class HistoryViewModel(
    val dao: ResultRepository
) : ViewModel() {

    val history = mutableStateListOf<TestResult>()

    init {
        // The job is cancelled when the ViewModel is cleared.
        viewModelScope.launch { HistoryLoader(this@HistoryViewModel).load() }
    }

}
