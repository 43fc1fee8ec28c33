package speedtest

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
        val dbm = signalStrength.cellSignalStrengths.firstOrNull()?.dbm ?: 0
        if (simIndex == 0) {
            viewModel.levelLte.intValue = level
            viewModel.dbmLte.intValue = dbm
        } else {
            viewModel.levelGsm.intValue = level
            viewModel.dbmGsm.intValue = dbm
        }
    }
}
