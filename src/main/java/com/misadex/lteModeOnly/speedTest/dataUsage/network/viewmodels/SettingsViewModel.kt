package com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.ui.AdViewFactory
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SettingsActivity
import feedback.ui.FeedbackSender

class SettingsViewModel : ViewModel() {

    /** Stars chosen on the rate card (0 before a choice). */
    val theme = mutableIntStateOf(0)

    /** Whether the rate card shows. */
    val notificationsEnabled = mutableStateOf(false)

    val selectedMode get() = theme

    fun onSelect(stars: Int) {
        AdViewFactory(3, this).invoke(stars)
    }

    /** Rates: hides the card, then opens the store page for 3 stars or more, else thanks. */
    fun onPrimaryAction(activity: SettingsActivity) {
        FeedbackSender(this, activity, 1).invoke()
    }

    fun onSecondaryAction() {
        notificationsEnabled.value = false
    }
}
