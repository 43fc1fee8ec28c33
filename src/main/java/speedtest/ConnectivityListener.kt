/*
 * As a network callback it overrides only onLost. A loss stops the test only while the stage
 * equals 3 and is ignored in every other stage.
 */
package speedtest

import android.net.ConnectivityManager
import android.net.Network
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel

/** Losing the network stops a running test. */
class ConnectivityListener(val viewModel: SpeedTestViewModel) : ConnectivityManager.NetworkCallback() {
    override fun onLost(network: Network) {
        if (viewModel.stage.intValue == 3) viewModel.stopTest()
    }
}
