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

class ServerSearchRetry internal constructor(
    private val repository: ServerRepository, private val pRef: Ref.ObjectRef<STProvider>, private val callback: ServerResponseHandler
) : FlowCollector<ResultWrapper> {

    /**
     * Same steps as ServerSearchCollector. Exactly one of onServersLoaded or onError runs per
     * emission.
     */
    override suspend fun emit(value: ResultWrapper) {
        if (value.response.isSuccessful()) {
            val ip = value.clientInfo?.ipAddress()
            val response =
                i_2.N().C(ip, "")
            response.tag("client")
            Checks.notEmpty("server")
            // The lookup uses the stored "server" setting; an empty result becomes the "No servers
            // found" error.
            val list = VerticalLinker.execute(
                ServerRequest(
                    false, AppOpenManager.readSetting("server"), 9
                ), response
            )
            if (list.isNotEmpty()) {
                // pRef.element is read now, not when this collector was built, so the latest
                // stored provider is used.
                callback.onServersLoaded(
                    ServersResponse(
                        pRef.element, repository.buildServerList(
                            list,
                            pRef.element
                        )
                    )
                )
            } else callback.onError("No servers found")
        } else {
            // The response's own error text is passed through unchanged.
            callback.onError(value.response.error.toString())
        }
    }
}
