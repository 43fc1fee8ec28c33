/*
 * Creates the prefs store and the database lazily on first access, and the ad controller together
 * with the application. resultRepository asks the database on every read, so its first read also
 * opens the database.
 */
package com.misadex.lteModeOnly.speedTest.dataUsage.network

import android.app.Application
import app.events.AdController
import app.prefs.PrefsStore
import database.AppDatabase
import database.ResultRepository

/** Holds the single instances the activities share: the prefs store and the event logger. */
class MyApp : Application() {
    val prefsStore: PrefsStore by lazy { PrefsStore(this) }
    val adsEvents = AdController()

    /** The speed-test history database and its DAO. */
    val database: AppDatabase by lazy { AppDatabase.open(this) }
    val resultRepository: ResultRepository get() = database.resultRepository()

    companion object {
        @JvmField
        var counter: Int = 0
    }
}
