/*
 * Both methods end in one debug-level Log call; track forwards its name to logEvent unchanged.
 */
package app.events

import android.util.Log

/**
 * The app's one event logger (screen, ad and test events). Firebase Analytics is not part of
 * this build, so events go to Logcat under the tag "AppEvents".
 */
class AdController {
    fun logEvent(name: String) {
        Log.d("AppEvents", name)
    }

    fun track(name: String) = logEvent(name)
}
