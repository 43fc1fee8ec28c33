package speedtest

import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.HistoryViewModel
import data.QueryCallable
import db.QueryFlowBlock
import db.SqlQuery
import kotlinx.coroutines.flow.flow
import platform.StateUpdater

class HistoryLoader(val viewModel: HistoryViewModel) {
    suspend fun load() {
        val model = viewModel
        val dao = model.dao
        // Observe the History table as a flow of query results.
        val query = SqlQuery.acquire(0, "Select * From History")
        val tables = arrayOf("History")
        val callable = QueryCallable(0, dao, query)
        // History is passed as the table list for the query flow.
        val block = QueryFlowBlock(dao.database, tables, callable, null)
        // Every result goes to StateUpdater kind 7 on the view model. collect suspends for as long
        // as the flow keeps emitting.
        flow(block).collect(StateUpdater(model, 7))
    }
}
