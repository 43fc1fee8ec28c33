package com.misadex.lteModeOnly.speedTest.dataUsage.network

import android.app.Application
import app.events.AdController
import app.prefs.PrefsStore

/** Holds the single instances the activities share: the prefs store and the event logger. */
class MyApp : Application() {
    val prefsStore: PrefsStore by lazy { PrefsStore(this) }
    val adsEvents = AdController()

    companion object {
        @JvmField
        var counter: Int = 0
    }
}
