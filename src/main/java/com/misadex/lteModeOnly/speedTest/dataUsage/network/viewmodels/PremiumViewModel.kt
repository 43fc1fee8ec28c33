package com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.PremiumActivity

class PremiumViewModel : ViewModel() {

    /** 1 = monthly, 2 = yearly (the default). */
    val selectedPlan = mutableStateOf(2)
    /**
     * "--" is placeholder text shown until a measured speed replaces it.
     */
    val speedDown = mutableStateOf("--")
    val speedUp = mutableStateOf("--")

    val purchaseButtonText = "Continue"

    /** Card 0 is the monthly plan, card 1 the yearly one. */
    fun selectPlan(index: Int) {
        selectedPlan.value = index + 1
    }

    /** The card's price label (monthly or yearly), ticked when that plan is selected. */
    fun planPrice(activity: PremiumActivity, index: Int): String {
        val price = if (index == 0) speedDown.value else speedUp.value
        return if (selectedPlan.value == index + 1) "\u2714 $price" else price
    }
}
