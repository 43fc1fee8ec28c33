/*
 * Handles the outcome of an interstitial load against the shared InterstitialController. Both
 * paths first clear isLoading. Failure then only runs onFailure. Success attaches a
 * FullScreenCallback holding the same state and both lambdas, marks the state as showing, and
 * passes the activity to the loaded object.
 */
package app.ads

import adload.LoadCallback
import adsdk.AdEvent
import adstate.InterstitialController
import android.app.Activity
import android.util.Log
import com.google.android.gms.internal.ads.V5_2

class AdLoadCallback(
    private val loadState: InterstitialController,
    private val activity: Activity,
    private val onFailure: () -> Unit,
    private val onLoaded: () -> Unit
) : LoadCallback() {

    override fun onLoadFailed(error: AdEvent) {
        Log.d("cvv", error.message as String?)
        loadState.isLoading = false
        onFailure()
    }

    override fun onAdLoaded(ad: Any) {
        val interstitial = ad as V5_2

        Log.d("cvv", "Ad was loaded.")
        loadState.isLoading = false

        interstitial.b.A = FullScreenCallback(loadState, onFailure, onLoaded, 0)
        // isShowing is set before the activity is handed over, so the state already reads as
        // showing while that call runs.
        loadState.isShowing = true
        interstitial.b(activity)
    }
}
