/*
 * Holds two Compose boolean flags, both false at start; @JvmField exposes them as plain fields to
 * Java.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class SplashViewModel : ViewModel() {
    @JvmField
    val isAdShown = mutableStateOf(false)

    @JvmField
    val isReady = mutableStateOf(false)
}
