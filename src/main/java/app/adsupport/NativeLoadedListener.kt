/*
 * Fills NativeAdLoader's shared slot when an ad is delivered, and ends its loading guard so later
 * loads can start.
 */
package app.adsupport

import app.ads.NativeAdLoader
import com.google.android.gms.ads.nativead.NativeAd

/** Kind 24 keeps a loaded common native ad in NativeAdLoader until a screen takes it. */
class NativeLoadedListener(val kind: Int) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        NativeAdLoader.nativeAd = ad
        NativeAdLoader.loading = false
    }
}
