/*
 * Pairs an activity and a request code with a lazily built client that ActionRunner creates from
 * this same request on first access.
 */
package app.ui

import android.app.Activity

/**
 * The in-app update check's request: the activity that starts the update flow, its request code,
 * and the update manager, made once by ActionRunner kind 0.
 */
class ResolutionRequest(val activity: Activity, val requestCode: Int) {
    var clientLazy: Lazy<Any?> = lazy(ActionRunner(0, this))
}
