/*
 * Keeps process-wide ad state, shared between the code that loads the ad and the screen that shows
 * it.
 */
package home

import com.google.android.gms.ads.nativead.NativeAd

/** The home-screen native ad preloaded before its screen opens, and whether a load is running. */
object HomeNativeAd {
    @JvmField
    var nativeAd: NativeAd? = null

    @JvmField
    var isLoading: Boolean = false
}
