/*
 * Collects the rows of the History table as a Room flow, which emits again whenever that table
 * changes. Each result goes to a StateUpdater built with viewModel and kind 7. load suspends for
 * as long as the flow is collected.
 */
package speedtest

import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.HistoryViewModel
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import data.QueryCallable
import platform.StateUpdater

class HistoryLoader(val viewModel: HistoryViewModel) {
    suspend fun load() {
        val dao = viewModel.dao
        // Observe the History table as a flow of query results.
        val query = RoomSQLiteQuery.acquire("Select * From History", 0)
        val tables = arrayOf("History")
        val callable = QueryCallable(0, dao, query)
        val block = CoroutinesRoom.createFlow(dao.database, false, tables, callable)
        block.collect(StateUpdater(viewModel, 7))
    }
}
