package com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class PremiumViewModel : ViewModel() {

    /** 1 = monthly, 2 = yearly (the default). */
    val selectedPlan = mutableStateOf(2)
    /**
     * "--" is placeholder text shown until a measured speed replaces it.
     */
    val speedDown = mutableStateOf("--")
    val speedUp = mutableStateOf("--")

    /** Card 0 is the monthly plan, card 1 the yearly one. */
    fun selectPlan(index: Int) {
        selectedPlan.value = index + 1
    }
}
