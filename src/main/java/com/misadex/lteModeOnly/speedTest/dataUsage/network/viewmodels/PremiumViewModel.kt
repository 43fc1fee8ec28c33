package com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels

import T.d_2
import T.e0_2
import androidx.lifecycle.ViewModel

class PremiumViewModel : ViewModel() {

    val selectedPlan = d_2.y(2, e0_2.e)
    /**
     * "--" is placeholder text shown until a measured speed replaces it.
     */
    val speedDown = d_2.y("--", e0_2.e)
    val speedUp = d_2.y("--", e0_2.e)
}
