package app.speedtest

import speedtest.ServerResponseHandler

/** What PingTest pings: packet count, host, whom it reports to, and the round-trip times so far. */
class PingConfig(val count: Int, val host: String, val callback: ServerResponseHandler?, val times: ArrayList<Int>)
