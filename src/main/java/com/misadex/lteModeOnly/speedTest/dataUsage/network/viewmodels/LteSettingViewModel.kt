package com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.speedtest.ui2.ScreenHelpers

class LteSettingViewModel : ViewModel() {

    /**
     * Values are display text with the unit included, so "0 kb" shows until real usage is written.
     */
    val rxUsage = mutableStateOf("0 kb")
    val txUsage = mutableStateOf("0 kb")

    /** Shows the mobile bytes received and sent since boot; a device without counters keeps "0 kb". */
    fun readMobileUsage(rxBytes: Long, txBytes: Long) {
        if (rxBytes < 0 || txBytes < 0) return
        val texts = ScreenHelpers.formatDataUsage(rxBytes, txBytes)
        rxUsage.value = texts[0]
        txUsage.value = texts[1]
    }
}
