package app.speedtest

import androidx.recyclerview.widget.i_2
import appopen.AppOpenManager
import com.misadex.lteModeOnly.speedTest.dataUsage.network.speedtest.models.STProvider
import com.misadex.lteModeOnly.speedTest.dataUsage.network.speedtest.models.ServersResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import linker.VerticalLinker
import requests.ServerRequest
import responses.ResultWrapper
import servers.ServerRepository
import speedtest.ServerResponseHandler
import validation.Checks

class ServerSearchCollector internal constructor(
    private val repository: ServerRepository, private val pRef: Ref.ObjectRef<STProvider>, private val callback: ServerResponseHandler
) : FlowCollector<ResultWrapper> {

    /**
     * Each emission ends in exactly one callback: onServersLoaded with a non-empty list, or
     * onError.
     */
    override suspend fun emit(value: ResultWrapper) {
        // A failed response skips the server lookup and reports the response's error text.
        if (value.response.isSuccessful()) {
            val ip = value.clientInfo?.ipAddress()
            val response =
                i_2.N().C(ip, "")
            response.tag("client")
            Checks.notEmpty("server")
            // The request takes the stored "server" setting; its result decides between building
            // the list and reporting an error.
            val list = VerticalLinker.execute(
                ServerRequest(
                    false, AppOpenManager.readSetting("server"), 9
                ), response
            )
            if (list.isNotEmpty()) {
                // pRef.element is read at emit time, so the list uses whatever the provider fetch
                // last stored there.
                callback.onServersLoaded(
                    ServersResponse(
                        pRef.element, repository.buildServerList(
                            list,
                            pRef.element
                        )
                    )
                )
            } else {
                callback.onError("No servers found")
            }
        } else callback.onError(value.response.error.toString())
    }
}
