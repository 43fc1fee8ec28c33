/*
 * Declares two GET calls relative to the Retrofit base URL. Each returns the raw response, so the
 * caller checks the status and parses the body itself.
 */
package engine

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

/** The speed-test service: the caller's provider (`<client …/>`) and the server list (`<server …/>`). */
interface SpeedTestService {
    @GET("speedtest-config.php")
    suspend fun provider(): Response<ResponseBody>

    @GET("speedtest-servers-static.php")
    suspend fun servers(): Response<ResponseBody>
}
