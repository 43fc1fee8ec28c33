/*
 * Turns the raw server elements into STServers sorted by great-circle distance from the provider.
 * A missing or non-numeric coordinate becomes null, which makes the distance null and puts that
 * server last. sortedBy is stable, so equal or unknown distances keep their input order, and a
 * null provider leaves the list as given.
 */
package servers

import com.misadex.lteModeOnly.speedTest.dataUsage.network.speedtest.models.STProvider
import com.misadex.lteModeOnly.speedTest.dataUsage.network.speedtest.models.STServer
import engine.SpeedTestService
import okhttp3.ResponseBody
import org.jsoup.nodes.Element
import retrofit2.Response
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** Fetches the server list and orders it for the provider. */
class ServerRepository(val service: SpeedTestService) {
    suspend fun fetch(): Response<ResponseBody> = service.servers()

    /** The `<server>` elements as STServers, nearest to the provider first (unknown places last). */
    fun buildServerList(list: List<Element>, provider: STProvider?): List<STServer> = list.map {
        val lat = it.attr("lat").toDoubleOrNull()
        val lon = it.attr("lon").toDoubleOrNull()
        STServer(
            it.attr("url"), lat, lon, it.attr("name"), it.attr("country"), it.attr("sponsor"), it.attr("host"),
            distance(provider?.lat, provider?.lon, lat, lon)
        )
    }.sortedBy { it.distance ?: Double.MAX_VALUE }

    /** Great-circle distance in km (haversine). */
    private fun distance(lat1: Double?, lon1: Double?, lat2: Double?, lon2: Double?): Double? {
        if (lat1 == null || lon1 == null || lat2 == null || lon2 == null) return null
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2) * sin(dLon / 2)
        // 6371 is the Earth's mean radius in km. From (0,0) to (0,1), a is about 7.615e-5 and the
        // result is about 111.2 km.
        return 2 * 6371.0 * asin(sqrt(a))
    }
}
