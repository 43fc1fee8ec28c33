package app.speedtest.ui

import android.app.Dialog
import com.google.android.gms.ads.nativead.NativeAd

/** The how-to-use native ad preloaded before its screen opens, and the shared loading dialog. */
object AppIcons {
    @JvmField
    var nativeAd: NativeAd? = null

    @JvmField
    var isLoading: Boolean = false

    @JvmField
    var dialog: Dialog? = null
}
