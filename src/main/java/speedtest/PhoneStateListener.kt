/*
 * Turns one SIM's signal callbacks into Compose int states on the view model, which the signal
 * cards read. Each callback overwrites both the level and the dBm of its slot.
 */
package speedtest

import android.os.Build
import android.telephony.SignalStrength
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SignalStrengthViewModel

/**
 * Listens to one SIM's signal: SIM 1 ([simIndex] 0) writes its level and dBm into the view model's
 * Lte fields, SIM 2 into the Gsm fields.
 */
@Suppress("DEPRECATION")
class PhoneStateListener(val simIndex: Int, val viewModel: SignalStrengthViewModel) : android.telephony.PhoneStateListener() {
    @Deprecated("Deprecated in Java")
    override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
        val level = signalStrength.level
        // Below Android 10 the GSM reading (ASU) is the one the older API gives.
        val dbm = if (Build.VERSION.SDK_INT < 29) signalStrength.gsmSignalStrength.let { if (it == 99) 0 else 2 * it - 113 }
        else signalStrength.cellSignalStrengths.firstOrNull()?.dbm ?: 0
        if (simIndex == 0) {
            viewModel.levelLte.intValue = level
            viewModel.dbmLte.intValue = dbm
        } else {
            viewModel.levelGsm.intValue = level
            viewModel.dbmGsm.intValue = dbm
        }
    }
}
