package com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels

import T.d_2
import T.e0_2
import androidx.lifecycle.ViewModel

class LteSettingViewModel : ViewModel() {

    /**
     * Values are display text with the unit included, so "0 kb" shows until real usage is written.
     */
    val rxUsage = d_2.y("0 kb", e0_2.e)
    val txUsage = d_2.y("0 kb", e0_2.e)
}
