/*
 * The class is sealed, so a when over it is exhaustive without an else. Loading holds no data and
 * is one shared object.
 */
package serverstate

import com.misadex.lteModeOnly.speedTest.dataUsage.network.speedtest.models.STServer

/** Where the server list stands: loading, failed with a message, or loaded. */
sealed class ServersState

object ServersLoading : ServersState()

class ServersFailed(val message: String) : ServersState()

class ServersLoaded(val servers: List<STServer>) : ServersState()
