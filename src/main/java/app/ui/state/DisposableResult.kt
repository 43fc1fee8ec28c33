/*
 * Ties a native ad to a Compose disposable effect, so disposing the effect calls destroy on the
 * held ad.
 */
package app.ui.state

import androidx.compose.runtime.DisposableEffectResult
import com.google.android.gms.ads.nativead.NativeAd

/** Destroys a native ad when the screen that showed it leaves composition. */
class DisposableResult(val ad: NativeAd, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        ad.destroy()
    }
}
