package database

/** One saved speed test (table History): speeds in Mbps, the server and provider, and when. */
data class TestResult(
    val id: Int,
    val download: Double,
    val upload: Double,
    val sponsor: String?,
    val serverLat: Double?,
    val serverLon: Double?,
    val providerName: String?,
    val providerLat: Double?,
    val providerLon: Double?,
    val time: String
)
