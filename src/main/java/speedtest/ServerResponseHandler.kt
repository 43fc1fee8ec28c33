package speedtest

import android.util.Log
import com.misadex.lteModeOnly.speedTest.dataUsage.network.speedtest.models.ServersResponse
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel
import serverstate.ServersFailed
import serverstate.ServersLoaded

class ServerResponseHandler(val viewModel: SpeedTestViewModel) {
    fun onError(error: String) {
        // The raw error is only logged, and the state shows a fixed message.
        Log.d("cvv", error)
        viewModel.serversState.value = ServersFailed("Internet Error")
    }

    fun onServersLoaded(response: ServersResponse) {
        // The provider is handed over even when the server list is null. In that case
        // serversState keeps its previous state.
        viewModel.providerHolder.value.postValue(response.provider)
        response.servers?.let { servers ->
            viewModel.serversState.value = ServersLoaded(servers)
        }
    }
}
