/*
 * Embeds a banner AdView in Compose through AndroidView. The factory builds the view once with the
 * remembered listener, and update hands it the remembered unit-id state.
 */
package app.ads

import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.screens.BaseSpeedTestActivity
import app.ui.AdViewFactory
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import feedback.ui.StateUpdater

/**
 * The collapsible anchored banner at the bottom of a screen (AdViewFactory kind 5 builds it,
 * StateUpdater kind 4 loads it); a failed load calls [onClose] so the slot goes away.
 */
@Composable
fun AdOverlay(activity: BaseSpeedTestActivity, onClose: () -> Unit) {
    // The state is remembered, so update receives the same object on every recomposition.
    val adUnitId = remember { mutableStateOf<Any?>(activity.getString(R.string.banner_ad_unit)) }
    // This has no remember keys, so the listener keeps the onClose and activity from the first
    // composition.
    val listener = remember {
        object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                onClose()
            }

            /**
             * Logs "banner_impression" once for each impression the ad reports.
             */
            override fun onAdImpression() {
                activity.adsEvent.logEvent("banner_impression")
            }
        }
    }
    AndroidView(
        factory = { AdViewFactory(5, listener).invoke(it) as AdView },
        modifier = Modifier.fillMaxWidth(),
        update = { StateUpdater(adUnitId, 4).invoke(it) }
    )
}
