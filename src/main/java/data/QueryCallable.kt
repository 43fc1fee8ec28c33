/*
 * Runs a prepared Room query on the repository's database and maps every row to a TestResult.
 * Columns are found by name with getColumnIndexOrThrow, so a query that lacks one fails with
 * IllegalArgumentException. A NULL download or upload becomes 0.0 and a NULL time becomes an empty
 * string; the other nullable columns stay null.
 */
package data

import androidx.room.RoomSQLiteQuery
import database.ResultRepository
import database.TestResult
import java.util.concurrent.Callable

/** Reads the rows of a History query (kind 0) as TestResults. */
class QueryCallable(val kind: Int, val dao: ResultRepository, val query: RoomSQLiteQuery) : Callable<List<TestResult>> {
    override fun call(): List<TestResult> {
        val rows = ArrayList<TestResult>()
        // use closes the cursor even when mapping a row throws.
        dao.database.query(query, null).use { cursor ->
            fun real(column: String): Double? = cursor.getColumnIndexOrThrow(column).let { if (cursor.isNull(it)) null else cursor.getDouble(it) }
            fun text(column: String): String? = cursor.getColumnIndexOrThrow(column).let { if (cursor.isNull(it)) null else cursor.getString(it) }
            while (cursor.moveToNext()) {
                rows.add(
                    TestResult(
                        cursor.getInt(cursor.getColumnIndexOrThrow("id")), real("download") ?: 0.0, real("upload") ?: 0.0,
                        text("sponsor"), real("serverLat"), real("serverLon"), text("providerName"),
                        real("providerLat"), real("providerLon"), text("time") ?: ""
                    )
                )
            }
        }
        return rows
    }
}
