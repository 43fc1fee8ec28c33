/*
 * Does the same as ProviderInfoCollector. A successful reply's XML body gives an STProvider built
 * from the client element's attributes, with isp used for the first two fields, and the result
 * goes into the shared reference. An unsuccessful reply sets that reference to null.
 */
package app.speedtest

import okhttp3.ResponseBody
import org.jsoup.Jsoup
import org.jsoup.parser.Parser
import retrofit2.Response
import com.misadex.lteModeOnly.speedTest.dataUsage.network.speedtest.models.STProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ProviderInfoUpdater internal constructor
    (private val rProvider: Ref.ObjectRef<STProvider>) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        value.apply {
            rProvider.element = if (isSuccessful) {
                // The body must be present on success, or the !! throws before rProvider is
                // touched.
                val xml = body()!!.string()
                val xmlResponse =
                    Jsoup.parse(xml, "", Parser.xmlParser()).getElementsByTag("client")
                STProvider(
                    xmlResponse.attr("isp"),
                    xmlResponse.attr("isp"),
                    xmlResponse.attr("lat"),
                    xmlResponse.attr("lon"),
                    xmlResponse.attr("ip")
                )
            } else null
        }
    }
}
