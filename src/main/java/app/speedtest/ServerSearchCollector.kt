/*
 * Handles the reply to a server search. A successful reply is parsed as XML, and its server
 * elements go to the repository together with the provider held in pRef. The list that comes back
 * reaches the callback inside a ServersResponse. An unsuccessful reply, or one with no servers, is
 * reported through onError.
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

class ServerSearchCollector internal constructor(
    private val repository: ServerRepository, private val pRef: Ref.ObjectRef<STProvider>, private val callback: ServerResponseHandler
) : FlowCollector<Response<ResponseBody>> {

    override suspend fun emit(value: Response<ResponseBody>) {
        if (value.isSuccessful) {
            // The whole body is read as one string; a successful reply with no body throws here
            // instead of reaching the callback.
            val xml = value.body()!!.string()
            val response =
                Jsoup.parse(xml, "", Parser.xmlParser())
            // Every <server> element of the reply; an empty list reports an error.
            val list = response.getElementsByTag("server")
            if (list.isNotEmpty()) {
                // pRef.element is read when the reply arrives, so it may be null if the provider
                // fetch failed or has not yet finished.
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
        } else callback.onError(value.message())
    }
}
