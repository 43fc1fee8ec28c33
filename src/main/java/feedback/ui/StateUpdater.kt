/*
 * A one-argument callback that writes an incoming value into a shared MutableState, with kind
 * choosing how the value is read: a String for 0, a Boolean for 1 and 2, and the width of an
 * IntSize for 3. Any other kind takes the value as an AdView and reads the target as its ad unit
 * id, then loads a collapsible banner at once or defers until layout. Casts happen inside each
 * branch, so a value or state of the wrong type throws.
 */
package feedback.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import android.os.Bundle
import app.ads.CollapsibleBannerLayoutListener
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class StateUpdater(private val target: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val text = value as String
                (target as MutableState<String>).value = text
            }
            1 -> {
                val enabled = value as Boolean
                (target as MutableState<Boolean>).value = enabled
            }
            2 -> {
                val enabled = value as Boolean
                (target as MutableState<Boolean>).value = enabled
            }
            3 -> {
                // Only the width is kept; for IntSize(320, 50) the target becomes 320.
                val size = value as IntSize
                (target as MutableState<Int>).value = size.width
            }
            else -> {
                val host = value as AdView
                // isLoading is read once, so both steps below are skipped together while a load is
                // running.
                val isLoading = host.isLoading
                if (!isLoading) {
                    try {
                        // A failure to set the unit id is printed and does not stop the load step.
                        host.setAdUnitId((target as MutableState<String>).value)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (!isLoading) {
                    // Load a collapsible banner once the view has been laid out
                    if (host.isLaidOut && !host.isLayoutRequested) {
                         // The extras ask AdMob for a banner that collapses at the bottom, passed
                         // through AdMobAdapter's network extras.
                         val extras: Bundle = Bundle();
                        extras.putString("collapsible", "bottom");
                        val adRequest = AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                            .build()
                        host.loadAd(adRequest)
                    } else {
                        // Before layout, loading is left to a CollapsibleBannerLayoutListener
                        // built around the host view.
                        host.addOnLayoutChangeListener(
                            CollapsibleBannerLayoutListener(
                                host
                            )
                        )
                    }
                }
            }
        }
    }


}
