/*
 * Builds the insert path for the History table. The adapter holds the INSERT statement and binds
 * each TestResult field to its placeholder, in the same order as the column list. The enclosing
 * class only supplies the database that the adapter prepares its statements against.
 */
package database

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/** The History table's DAO, written out as Room's generated code would be. */
class ResultRepository(val database: RoomDatabase) {

    val insertionAdapter = object : EntityInsertionAdapter<TestResult>(database) {
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `History` (`id`,`download`,`upload`,`sponsor`,`serverLat`,`serverLon`,`providerName`," +
                "`providerLat`,`providerLon`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: TestResult) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindDouble(2, entity.download)
            statement.bindDouble(3, entity.upload)
            bindText(statement, 4, entity.sponsor)
            bindReal(statement, 5, entity.serverLat)
            bindReal(statement, 6, entity.serverLon)
            bindText(statement, 7, entity.providerName)
            bindReal(statement, 8, entity.providerLat)
            bindReal(statement, 9, entity.providerLon)
            statement.bindString(10, entity.time)
        }

        // The statement's string and double binders take only non-null values, so a null field is
        // written as SQL NULL through these helpers instead.
        private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) =
            if (value == null) statement.bindNull(index) else statement.bindString(index, value)

        private fun bindReal(statement: SupportSQLiteStatement, index: Int, value: Double?) =
            if (value == null) statement.bindNull(index) else statement.bindDouble(index, value)
    }
}
