/*
 * A Runnable whose run branches on kind: 17 sets a MutableState<Boolean> to true, 16 runs a
 * once-per-day check against MainActivity's preferences, and any other kind invokes a Boolean
 * callback with false. The target must have the type its kind expects.
 */
package app.dispatch

import androidx.compose.runtime.MutableState
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.MainActivity
import java.util.Calendar

class TaskRunner(val target: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            17 -> (target as MutableState<Boolean>).value = true

            16 -> {
                val calendar = Calendar.getInstance()
                // Builds a year-month-day key without zero padding, adding 1 because
                // Calendar.MONTH counts from zero.
                val todayPref = buildString {
                    append(calendar.get(Calendar.YEAR))
                    append("-")
                    append(calendar.get(Calendar.MONTH) + 1)
                    append("-")
                    append(calendar.get(Calendar.DAY_OF_MONTH))
                }

                val activity = target as MainActivity
                val storedDay = activity.sharedPreferences.prefs.getString(
                    "today",
                    ""
                )

                // Storing todayPref below makes later runs on the same day fail the inequality, so
                // the refresh flag is set at most once per calendar day while "ratting" stays
                // true.
                if (storedDay != null && !storedDay.equals(todayPref) &&
                    activity.sharedPreferences.prefs.getBoolean(
                        "ratting", true
                    )
                ) {
                    activity.sharedPreferences.prefs.edit().putString(
                        "today", todayPref
                    ).apply()
                    activity.pendingRefresh = true
                }
            }

            else -> (target as Function1<Boolean, Unit>).invoke(false)

        }
    }
}
