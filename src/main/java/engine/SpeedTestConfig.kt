/*
 * Holds what the speed test reads. The service root is chosen once, at construction, from
 * preferences or else from resources. Three state flows give collectors the current value and then
 * every change. The Retrofit client is built on that root.
 */
package engine

import android.content.Context
import app.prefs.PrefsStore
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Retrofit

/**
 * The speed test's settings: the service address (provider and server list; the prefs key
 * "speedTestServer" overrides the built-in one), and the flows the view model follows for the
 * thread count, the user agent and the buffer size.
 */
class SpeedTestConfig(context: Context) {
    val baseUrl: String = PrefsStore(context).prefs.getString("speedTestServer", null)
        ?: context.getString(R.string.speed_test_server)

    val maxThreads = MutableStateFlow(defaultMaxThreads)
    val userAgent = MutableStateFlow(defaultUserAgent)
    val bufferSize = MutableStateFlow(12)

    /**
     * Retrofit requires the base URL to end with a slash, and the service's relative paths resolve
     * against it.
     */
    val service: SpeedTestService = Retrofit.Builder().baseUrl(baseUrl).build().create(SpeedTestService::class.java)

    companion object {
        const val defaultMaxThreads = 4
        const val defaultUserAgent = "Mozilla/5.0 (Linux; Android) SpeedTest"
    }
}
