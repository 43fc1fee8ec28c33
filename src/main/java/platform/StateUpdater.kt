/*
 * Collects the History row lists. Every emission replaces the whole list, so an empty result
 * empties the history and rows never pile up across emissions.
 */
package platform

import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.HistoryViewModel
import database.TestResult
import kotlinx.coroutines.flow.FlowCollector

/** Kind 7 puts each list of History rows the database delivers into the view model's history. */
class StateUpdater(val viewModel: HistoryViewModel, val kind: Int) : FlowCollector<List<TestResult>> {
    override suspend fun emit(value: List<TestResult>) {
        viewModel.history.clear()
        viewModel.history.addAll(value)
    }
}
