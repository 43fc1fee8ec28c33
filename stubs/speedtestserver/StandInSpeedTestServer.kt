// Stand-in for the speed-test service and its test servers, which cannot be had here: a small HTTP
// server on this machine (the JDK's com.sun.net.httpserver) that answers what the app asks for.
// The app finds it through its setting (prefs "speedTestServer" = baseUrl); the start command and
// the tests start it. failServerList makes the server list answer 500.
package speedtestserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors

class StandInSpeedTestServer(private val failServerList: Boolean = false) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val baseUrl: String get() = "http://${server.address.address.hostAddress}:${server.address.port}/"

    /** Bytes received by upload POSTs. */
    @Volatile
    var uploadedBytes = 0L

    init {
        server.executor = Executors.newCachedThreadPool()
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        when {
            path.endsWith("speedtest-config.php") ->
                reply(exchange, 200, "<settings><client ip=\"${server.address.address.hostAddress}\" lat=\"52.52\" lon=\"13.40\" isp=\"Stand-in ISP\"/></settings>")
            path.endsWith("speedtest-servers-static.php") ->
                if (failServerList) reply(exchange, 500, "")
                else reply(exchange, 200, serverList())
            path.contains("/random") && path.endsWith(".jpg") -> {
                // randomWxH.jpg: W*H/4 bytes of noise, streamed
                val side = Regex("random(\\d+)x(\\d+)").find(path)!!.groupValues
                val size = side[1].toLong() * side[2].toLong() / 4
                exchange.sendResponseHeaders(200, size)
                val chunk = ByteArray(64 * 1024) { (it * 31).toByte() }
                var left = size
                exchange.responseBody.use { out ->
                    while (left > 0) {
                        val n = minOf(left, chunk.size.toLong()).toInt()
                        out.write(chunk, 0, n)
                        left -= n
                    }
                }
            }
            exchange.requestMethod == "POST" -> {
                val n = exchange.requestBody.use { it.readBytes().size }
                uploadedBytes += n
                reply(exchange, 200, "size=$n")
            }
            else -> reply(exchange, 404, "")
        }
    }

    /** Three servers, all this one, at different distances from the client (Berlin). */
    private fun serverList(): String {
        val url = "${baseUrl}speedtest/upload.php"
        val host = "${server.address.address.hostAddress}:${server.address.port}"
        fun row(name: String, lat: String, lon: String, sponsor: String) =
            "<server url=\"$url\" lat=\"$lat\" lon=\"$lon\" name=\"$name\" country=\"Germany\" cc=\"DE\" sponsor=\"$sponsor\" host=\"$host\"/>"
        return "<settings><servers>" + row("Munich", "48.14", "11.58", "Far Net") + row("Potsdam", "52.40", "13.06", "Near Net") +
            row("Hamburg", "53.55", "9.99", "Middle Net") + "</servers></settings>"
    }

    private fun reply(exchange: HttpExchange, code: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }
}
