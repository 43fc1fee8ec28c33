package com.misadex.lteModeOnly.speedTest.dataUsage.network.speedtest.models

/** The provider and its servers, nearest first. */
class ServersResponse(val provider: STProvider?, val servers: List<STServer>?)
