package app.ui3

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
    override fun invoke(scopeArg: Any?) {
        when (variant) {
            0 -> {
                val scope = scopeArg as LazyGridScope
                val list = source as List<*>
                val size = list.size
                // The key, the size and the content all come from the same list, so they stay
                // aligned per index.
                val activity = handler as MainActivity
                // handler must be a MainActivity here, or the cast throws.
                val content = SettingsItemContent(list, primaryColor, secondaryColor, activity, 0)
                // Registers size entries; each index from 0 to size - 1 reaches
                // SettingsItemContent variant 0.
                scope.items(size) { content.Content(it) }
            }

            else -> {
                val scope = scopeArg as LazyListScope
                val context: Context = source as SettingsActivity
                // The row order here is the order of the indices handed to each row and to the
                // selection callback.
                val items = arrayOf(
                    SettingsItem(context.getString(2131689594), 2131165447),
                    SettingsItem(context.getString(2131689613), 2131165492),
                    SettingsItem(context.getString(2131689603), 2131165362),
                    SettingsItem(context.getString(2131689720), 2131165477),
                    SettingsItem(context.getString(2131689742), 2131165464),
                    SettingsItem(context.getString(2131689714), 2131165449)
                )
                val list = listOf(*items)
                val size = list.size
                val onSelect = handler as Function1<*, *>
                val content = SettingsItemContent(list, primaryColor, secondaryColor, onSelect, 1)
                scope.items(size) { content.Content(it) }
            }
        }
    }
}
