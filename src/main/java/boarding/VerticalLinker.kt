/*
 * Both fields are shared process-wide, so every reader sees the last write from anywhere.
 */
package boarding

import com.google.android.gms.ads.nativead.NativeAd

/** The onboarding native ad preloaded before its screen opens, and whether a load is running. */
object VerticalLinker {
    @JvmField
    var nativeAd: NativeAd? = null

    @JvmField
    var isLoading: Boolean = false
}
