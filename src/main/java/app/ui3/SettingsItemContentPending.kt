/*
 * Draws one row of a lazy list for a given index. Variant 0 draws a home feature card from a
 * SettingsRowData, and variant 1 draws a settings row from a SettingsItem. Each variant first
 * merges the caller's change flags with fresh checks on scope and index, and may take the skip
 * path when neither changed. Otherwise it reads the row at index, builds or reuses a remembered
 * click action, and hands that action with both colors to the drawing call. The handler type
 * follows the variant: a MainActivity for 0 and a function for 1.
 */
package app.ui3

// Decompiled original of SettingsItemContent.kt, superseded by the rewrite there; kept out of the build.

import T.r_2
import app.ui.compose.ComposeUtilsKt
import app.home.HomeComponents
import app.language.StateUpdater
import app.model.SettingsItem
import app.model.SettingsRowData
import app.ui2.ActivityAction
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.MainActivity
import kotlin.jvm.internal.Lambda

class SettingsItemContent(
    val items: List<*>,
    val primaryColor: Long,
    val secondaryColor: Long,
    val handler: Any,
    val variant: Int
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = scopeArg as E.m_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as r_2
                val changed = (changedArg as Number).toInt()
                // Compose change flags for the scope and index parameters
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.g(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.e(index)) 32 else 16)
                }
                // 0x93 keeps the low bit and both two-bit parameter groups; 146 (0x92) means
                // neither scope nor index changed, and only then may composer.y() allow skipping
                // the row.
                if ((dirty and 0x93) == 146 && composer.y()) {
                    // Worked example: with changed 0, the checks add 2 or 4 and then 16 or 32, so
                    // dirty is at most 36 and never masks to 146, and the row is always drawn.
                    // With changed 128 and both checks false, dirty is 128 | 2 | 16 = 146, so this
                    // path is possible.
                    composer.N()
                } else {
                    // The index must lie within items and the element must be a SettingsRowData,
                    // or the cast throws.
                    val item = items[index] as SettingsRowData
                    // These two S calls pair with the two q(false) calls below; add or remove one
                    // only together with its partner.
                    composer.S(98196703)
                    val icon = item.icon
                    composer.S(557363690)
                    val activity = handler as MainActivity
                    val activityChanged = composer.i(activity)
                    // The xor test rechecks the index when its flags are not already settled; a
                    // masked value of exactly 32 means the index already changed.
                    val invalid = (((dirty and 0x70) xor 0x30) > 32 && composer.e(index) || (dirty and 0x30) == 32) or activityChanged
                    // Remembered click action, recreated when the activity or index changes
                    var value = composer.I()
                    // A slot still holding T.m_2.a gets a new action even when nothing was
                    // reported changed.
                    if (invalid || value === T.m_2.a) {
                        // The action is rebuilt from the current activity and index. Worked
                        // example for invalid: index bits 0x40 give 0x40 xor 0x30 = 112, which is
                        // above 32, so composer.e(index) is consulted. Bits 0x10 give 32, which is
                        // not above 32, and bits 0x20 make the second test true.
                        value = ActivityAction(activity, index, 2)
                        composer.c0(value)
                    }
                    val onClick = value as Function0<*>
                    composer.q(false)
                    HomeComponents.featureCard(primaryColor, secondaryColor, icon, item.label, onClick, composer, 0)
                    composer.q(false)
                }
            }

            else -> {
                val scope = scopeArg as D.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as r_2
                val changed = (changedArg as Number).toInt()
                // Compose change flags for the scope and index parameters
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.g(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.e(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.y()) {
                    composer.N()
                } else {
                    // The index must lie within items and the element must be a SettingsItem, or
                    // the cast throws.
                    val item = items[index] as SettingsItem
                    composer.S(705928762)
                    // These pair with the two q(false) calls below, as in variant 0.
                    composer.S(1685342112)
                    val onSelect = handler as Function1<*, *>
                    val callbackChanged = composer.g(onSelect)
                    // Remembered selection callback, recreated when the handler changes
                    var value = composer.I()
                    // Unlike variant 0, the index is not part of this check, so a new index alone
                    // keeps the stored callback.
                    if (callbackChanged || value === T.m_2.a) {
                        // StateUpdater gets the handler with kind 1, while the index reaches the
                        // row through settingsRow.
                        value = StateUpdater(onSelect, 1)
                        composer.c0(value)
                    }
                    val onClick = value as Function1<*, *>
                    composer.q(false)
                    // Only the index bits 0x70 of dirty are passed on, matching the index as the
                    // callee's second argument.
                    ComposeUtilsKt.settingsRow(item, index, primaryColor, secondaryColor, onClick, composer, dirty and 0x70)
                    composer.q(false)
                }
            }
        }
        // Both variants return Unit, so the Any? result carries nothing.
        return Unit
    }
}
