/*
 * Wraps the private app_prefs SharedPreferences file: isDarkMode reads darkMode, false when unset,
 * and setPurchased stores subscribed through apply, which updates memory at once and writes to
 * disk in the background.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

/** The app's preferences: first-run and premium flags, language name, rate-prompt day and theme. */
class PrefsStore(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    fun isDarkMode(): Boolean = prefs.getBoolean("darkMode", false)

    fun setPurchased(value: Boolean) {
        prefs.edit().putBoolean("subscribed", value).apply()
    }
}
