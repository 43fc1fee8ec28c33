package com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import android.widget.Toast
import app.language2.AppUtils
import app.ui.AdViewFactory
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.MainActivity

class MainViewModel : ViewModel() {

    /**
     * Tab index, starting at the first tab (0).
     */
    val selectedTab = mutableIntStateOf(0)

    val isConnected = mutableStateOf(false)

    val isPremium = mutableStateOf(false)

    val isLoading = mutableStateOf(false)

    /** Whether the exit sheet shows (back on home). */
    @JvmField
    val isAdVisible = mutableStateOf(false)

    /** Whether the phone-access dialog shows (set while READ_PHONE_STATE is not granted). */
    @JvmField
    val isHelperVisible = mutableStateOf(false)

    /** Set once the exit gate let the user leave. */
    val isSubscriptionPurchased = mutableStateOf(false)

    /** Whether the daily rate card shows. */
    val isRatePromptVisible = mutableStateOf(false)

    /** Stars chosen on the rate card. */
    val selectedMode get() = selectedTab

    fun onSelect(stars: Int) {
        AdViewFactory(1, this).invoke(stars)
    }

    /** Rates: hides the card, then opens the store page for 3 stars or more, else thanks. */
    fun onPrimaryAction(activity: MainActivity) {
        isRatePromptVisible.value = false
        if (selectedTab.intValue >= 3) {
            activity.sharedPreferences.prefs.edit().putBoolean("ratting", false).apply()
            AppUtils.openMarketPage(activity)
        } else {
            Toast.makeText(activity, "Thanks for your feedback", Toast.LENGTH_SHORT).show()
        }
    }

    fun onSecondaryAction() {
        isRatePromptVisible.value = false
    }
}
