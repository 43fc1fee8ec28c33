/*
 * Fills a lazy container with settings entries. Variant 0 expects a LazyGridScope and adds one
 * cell per element of the given list, handing MainActivity to each cell's click action. Any other
 * variant expects a LazyListScope and builds six fixed entries from SettingsActivity's strings and
 * drawables, handing the callback on for selection. Both branches delegate rendering of an index
 * to SettingsItemContent with the same colors and a matching variant.
 */
package app.ui3

import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.graphics.Color
import app.model.SettingsItem
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.MainActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SettingsActivity

class LazyListBuilder(
    val source: Any,
    val primaryColor: Color,
    val secondaryColor: Color,
    val handler: Any,
    val variant: Int
) : Function1<Any?, Unit> {
    /**
     * The casts of scopeArg, source and handler depend on variant, so a mismatched argument throws
     * ClassCastException before any item is added.
     */
    override fun invoke(scopeArg: Any?) {
        when (variant) {
            0 -> {
                val scope = scopeArg as LazyGridScope
                val list = source as List<*>
                val size = list.size
                val activity = handler as MainActivity
                val content = SettingsItemContent(list, primaryColor, secondaryColor, activity, 0)
                // items(size) invokes the lambda lazily for indexes 0 until size, so an empty list
                // adds nothing.
                scope.items(size) { content.Content(it) }
            }

            else -> {
                val scope = scopeArg as LazyListScope
                // The activity serves here only as a Context for resolving the entry titles.
                val context: Context = source as SettingsActivity
                // Array order sets each entry's index, for example premium at 0 and privacy policy
                // at 5.
                val items = arrayOf(
                    SettingsItem(context.getString(R.string.premium), R.drawable.ic_share),
                    SettingsItem(context.getString(R.string.language), R.drawable.ic_language),
                    SettingsItem(context.getString(R.string.help_and_support), R.drawable.ic_feedback),
                    SettingsItem(context.getString(R.string.rate_us), R.drawable.ic_rate),
                    SettingsItem(context.getString(R.string.share_app), R.drawable.ic_share_row),
                    SettingsItem(context.getString(R.string.privacy_policy_row), R.drawable.ic_privacy)
                )
                val list = listOf(*items)
                val size = list.size
                // Passed on unchanged; SettingsItemContent later casts it to a one-argument
                // function.
                val onSelect = handler as Function1<*, *>
                val content = SettingsItemContent(list, primaryColor, secondaryColor, onSelect, 1)
                scope.items(size) { content.Content(it) }
            }
        }
    }
}
