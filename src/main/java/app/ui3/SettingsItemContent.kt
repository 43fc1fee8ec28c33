package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.model.SettingsItem
import app.ui.compose.showSettingsItem
import app.ui.compose3.AppOpenManager
import app.ui2.ActivityAction
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.MainActivity

/** One tile of the home grid (variant 0) or one row of the settings list (any other variant). */
class SettingsItemContent(
    val items: List<*>,
    val primaryColor: Color,
    val secondaryColor: Color,
    val handler: Any,
    val variant: Int
) {
    @Composable
    fun Content(index: Int) {
        when (variant) {
            0 -> {
                // The index must lie within items and the element must be a SettingsRowData,
                // or the cast throws.
                val item = items[index] as SettingsItem
                val icon = item.icon
                val activity = handler as MainActivity
                // Remembered click action, recreated when the activity or index changes
                val onClick = remember(activity, index) { ActivityAction(activity, index, 2) }
                AppOpenManager.ActionButton(primaryColor, secondaryColor, icon, item.title) { onClick() }
            }

            else -> {
                val item = items[index] as SettingsItem
                @Suppress("UNCHECKED_CAST")
                val onSelect = handler as (Any?) -> Any?
                // Remembered selection callback, recreated when the handler changes
                val onClick = remember(onSelect) { { position: Int -> onSelect(position); Unit } }
                showSettingsItem(item, index, primaryColor, secondaryColor, onClick)
            }
        }
    }
}
