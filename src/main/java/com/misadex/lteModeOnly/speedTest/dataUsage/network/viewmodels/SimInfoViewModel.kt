/*
 * Holds two nullable Compose state values of SimInfo, both null until something assigns them.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.siminfo.SimInfo

class SimInfoViewModel : ViewModel() {

    val simOperator = mutableStateOf<SimInfo?>(null)
    val simCountry = mutableStateOf<SimInfo?>(null)
}
