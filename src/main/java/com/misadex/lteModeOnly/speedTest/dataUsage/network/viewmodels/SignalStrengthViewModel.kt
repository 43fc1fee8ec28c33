/*
 * Holds Compose state for signal readings: one level per radio type, two dBm values, a plain
 * sample list and an optional telephony manager.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels

import android.telephony.CellSignalStrength.SIGNAL_STRENGTH_NONE_OR_UNKNOWN
import android.telephony.TelephonyManager
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModel

class SignalStrengthViewModel : ViewModel() {

    /**
     * Each level starts at the platform's none-or-unknown constant until a reading is written.
     */
    val levelLte = mutableIntStateOf(SIGNAL_STRENGTH_NONE_OR_UNKNOWN)
    val levelGsm = mutableIntStateOf(SIGNAL_STRENGTH_NONE_OR_UNKNOWN)
    val levelWcdma = mutableIntStateOf(SIGNAL_STRENGTH_NONE_OR_UNKNOWN)
    val levelNr = mutableIntStateOf(SIGNAL_STRENGTH_NONE_OR_UNKNOWN)

    /** The signal in dBm of SIM 1 (Lte) and SIM 2 (Gsm); 0 until a reading is written. */
    val dbmLte = mutableIntStateOf(0)
    val dbmGsm = mutableIntStateOf(0)
    /**
     * A plain list, not snapshot state, so changes here do not recompose readers.
     */
    val signalHistory = mutableListOf<Any>()

    var telephonyManager: TelephonyManager? = null

}
