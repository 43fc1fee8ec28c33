/*
 * Feeds the view model's usage entries to a LazyColumn, one DataUsageRow per entry in list order,
 * drawn in the given color.
 */
package datausage.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.graphics.Color
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.DataUsageViewModel
import components.DataUsageRow
import usage.UsageEntry

internal class UsageListBuilder(private val viewModel: DataUsageViewModel, private val color: Color) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val item: List<UsageEntry> = viewModel.usageList
        lazyListScope.items(item) { entry ->
            DataUsageRow(entry, color)
        }
    }
}
