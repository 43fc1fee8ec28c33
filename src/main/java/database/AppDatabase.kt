/*
 * Defines the History database together with a hand-written implementation that Room can build.
 * open asks Room for AppDatabase, and Room finds AppDatabase_Impl by its name suffix. That class
 * creates the open helper with the table schema, an invalidation tracker on History, and a lazily
 * made DAO. The helper is built at version 1 with an empty onUpgrade.
 */
package database

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** The app's Room database: the History table of saved speed tests. */
abstract class AppDatabase : RoomDatabase() {
    abstract fun resultRepository(): ResultRepository

    companion object {
        fun open(context: Context): AppDatabase =
            // The speed-test screen saves its result from a main-thread collector.
            Room.databaseBuilder(context, AppDatabase::class.java, "speed_test_history").allowMainThreadQueries().build()
    }
}

/**
 * What Room's annotation processor would generate for AppDatabase (the build runs no annotation
 * processing): the schema, its open helper and the DAO.
 */
@Suppress("ClassName")
class AppDatabase_Impl : AppDatabase() {
    /**
     * by lazy makes one ResultRepository per database instance, on the first resultRepository()
     * call.
     */
    private val repository by lazy { ResultRepository(this) }

    override fun resultRepository(): ResultRepository = repository

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // 1 is the schema version that SQLite stores for the file. onCreate runs only when the
        // file is new.
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                // IF NOT EXISTS lets the statement run against a file that already has the table.
                // The column names match what QueryCallable reads by name, and AUTOINCREMENT fills
                // id.
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `History` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`download` REAL NOT NULL, `upload` REAL NOT NULL, `sponsor` TEXT, `serverLat` REAL, " +
                        "`serverLon` REAL, `providerName` TEXT, `providerLat` REAL, `providerLon` REAL, `time` TEXT NOT NULL)"
                )
            }

            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}

            // Lets Room tell open queries (the history flow) when History changes.
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
        }
        // The helper uses the file name Room was configured with, which is "speed_test_history"
        // when the database is opened through open().
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(callback).build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    /**
     * The tracker knows only History, so only changes there reach observing queries.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, "History")

    override fun clearAllTables() {
        // This deletes rows but keeps the table, so later AUTOINCREMENT ids continue past the old
        // highest value.
        openHelper.writableDatabase.execSQL("DELETE FROM `History`")
    }
}
