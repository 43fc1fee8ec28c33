package com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels

import O7.I_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import snapshot.p
import database.ResultRepository
import speedtest.HistoryLoader

/**
 * dao is public so that HistoryLoader, which receives this ViewModel, can reach the repository.
 */
class HistoryViewModel(
    val dao: ResultRepository
) : ViewModel() {

    val history = p<Any>()

    init {
        // Loading starts on construction and is bound to viewModelScope, which is cancelled when
        // the ViewModel is cleared.
        I_2.i(viewModelScope, null, null, HistoryLoader(this, null), 3)
    }

}
