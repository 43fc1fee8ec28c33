/*
 * Registers a lazy list's rows on the scope it receives. Variant 0 takes a prebuilt row list and a
 * MainActivity. Variant 1 builds a fixed settings list from a SettingsActivity's strings and
 * drawables. Both wrap a SettingsItemContent that carries the same colors, handler and variant
 * number, then add one interval of size rows to the scope. The variant here must therefore match
 * the element type that SettingsItemContent casts each row to.
 */
package app.ui3

// Decompiled original of LazyListBuilder.kt, superseded by the rewrite there; kept out of the build.

import C0.a0_2
import android.content.Context
import app.model.SettingsItem
import app.language2.AppUtils
import b0.a_2
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.MainActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SettingsActivity
import w7.b_2

class LazyListBuilder(
    val source: Any,
    val primaryColor: Long,
    val secondaryColor: Long,
    val handler: Any,
    val variant: Int
) : Function1<Any?, Unit> {
    override fun invoke(scopeArg: Any?) {
        when (variant) {
            0 -> {
                val scope = scopeArg as E.i_2
                // In variant 0 every element must be a SettingsRowData, because
                // SettingsItemContent variant 0 casts each row to it.
                val list = source as List<*>
                val size = list.size
                // The key, the size and the content all come from the same list, so they stay
                // aligned per index.
                val key = a0_2(5, list)
                val activity = handler as MainActivity
                // handler must be a MainActivity here, or the cast throws.
                val content = SettingsItemContent(list, primaryColor, secondaryColor, activity, 0)
                val itemContent = a_2(1229287273, content, true)
                val span = E.h_2.B
                val interval = E.g_2(span, key, itemContent)
                // Registers size entries; each index from 0 to size - 1 reaches
                // SettingsItemContent variant 0.
                scope.e.c(size, interval)
            }

            else -> {
                val scope = scopeArg as D.g_2
                AppUtils.enabled
                // source must be a SettingsActivity in this variant, or the cast throws.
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
                val list = b_2.G(items)
                val size = list.size
                val key = a0_2(9, list)
                // handler must be a function in this variant; SettingsItemContent variant 1 passes
                // it to StateUpdater instead of calling it here.
                val onSelect = handler as Function1<*, *>
                val content = SettingsItemContent(list, primaryColor, secondaryColor, onSelect, 1)
                val itemContent = a_2(-1091073711, content, true)
                // Unlike variant 0, no span is given here; null is passed instead.
                val interval = D.f_2(null, key, itemContent)
                // One interval covers all rows, and each index below size reaches
                // SettingsItemContent variant 1 with the list built above.
                scope.d.c(size, interval)
            }
        }
    }
}
