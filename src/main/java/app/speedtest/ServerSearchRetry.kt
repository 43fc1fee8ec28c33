/*
 * Handles the reply to a server search in the same way as ServerSearchCollector. The XML of a
 * successful reply is searched for server elements, which are built into a list with the provider
 * from pRef and passed to onServersLoaded. A failed status or an empty list goes to onError.
 */
package app.speedtest

import com.misadex.lteModeOnly.speedTest.dataUsage.network.speedtest.models.STProvider
import com.misadex.lteModeOnly.speedTest.dataUsage.network.speedtest.models.ServersResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import org.jsoup.Jsoup
import org.jsoup.parser.Parser
import retrofit2.Response
import servers.ServerRepository
import speedtest.ServerResponseHandler

class ServerSearchRetry internal constructor(
    private val repository: ServerRepository, private val pRef: Ref.ObjectRef<STProvider>, private val callback: ServerResponseHandler
) : FlowCollector<Response<ResponseBody>> {

    override suspend fun emit(value: Response<ResponseBody>) {
        if (value.isSuccessful) {
            // A successful reply without a body throws at the !! instead of being reported through
            // onError.
            val xml = value.body()!!.string()
            val response =
                Jsoup.parse(xml, "", Parser.xmlParser())
            // Every <server> element of the reply; an empty list becomes the "No servers found"
            // error.
            val list = response.getElementsByTag("server")
            if (list.isNotEmpty()) {
                // The provider is read from pRef at the moment of the reply and is used both as
                // the response's provider and as input to buildServerList.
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
            // For any unsuccessful status, the HTTP status message is passed on unchanged.
            callback.onError(value.message())
        }
    }
}
