package speedtest

import android.util.Log
import com.misadex.lteModeOnly.speedTest.dataUsage.network.speedtest.models.ServersResponse
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel
import serverstate.ServersFailed as SpeedTestStopped
import serverstate.ServersLoaded as SpeedTestServersLoaded

class ServerResponseHandler(val viewModel: SpeedTestViewModel) {
    fun onError(error: String) {
        // The raw error is only logged, and the state shows a fixed message.
        Log.d("cvv", error)
        viewModel.providerSelector.value.value = SpeedTestStopped("Internet Error")
    }

    fun onServersLoaded(response: ServersResponse) {
        // The provider is handed over even when the server list is null. In that case
        // providerSelector keeps its previous state.
        viewModel.serverSelector.value.postValue(response.provider)
        response.servers?.let { servers ->
            viewModel.providerSelector.value.value = SpeedTestServersLoaded(servers)
        }
    }
}
