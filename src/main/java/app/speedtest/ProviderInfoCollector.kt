package app.speedtest

import androidx.recyclerview.widget.i_2
import com.misadex.lteModeOnly.speedTest.dataUsage.network.speedtest.models.STProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import responses.ResultWrapper

class ProviderInfoCollector(private val rProvider: Ref.ObjectRef<STProvider>) : FlowCollector<ResultWrapper> {
    override suspend fun emit(value: ResultWrapper) {
        value.apply {
            // Every emission overwrites the shared provider, and a failed response sets it to null
            // rather than keeping the previous value.
            rProvider.element = if (response.isSuccessful()) {
                val key = clientInfo?.ipAddress()
                val xmlResponse =
                    i_2.N().C(key, "").tag("client")
                // isp fills both of the first two fields, followed by lat, lon and ip.
                STProvider(
                    xmlResponse.getField("isp"),
                    xmlResponse.getField("isp"),
                    xmlResponse.getField("lat"),
                    xmlResponse.getField("lon"),
                    xmlResponse.getField("ip")
                )
            } else null
        }
    }
}
