package com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels

import T.d_2
import android.telephony.CellSignalStrength.SIGNAL_STRENGTH_NONE_OR_UNKNOWN
import android.telephony.TelephonyManager
import androidx.lifecycle.ViewModel

class SignalStrengthViewModel : ViewModel() {

    /**
     * Every level starts at the platform's none-or-unknown value until a reading is written.
     */
    val levelLte = d_2.x(SIGNAL_STRENGTH_NONE_OR_UNKNOWN)
    val levelGsm = d_2.x(SIGNAL_STRENGTH_NONE_OR_UNKNOWN)
    val levelWcdma = d_2.x(SIGNAL_STRENGTH_NONE_OR_UNKNOWN)
    val levelNr = d_2.x(SIGNAL_STRENGTH_NONE_OR_UNKNOWN)
    val signalHistory = mutableListOf<Any>()

    /**
     * Null until assigned; callers must check before use.
     */
    var telephonyManager: TelephonyManager? = null

}
