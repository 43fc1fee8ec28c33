/*
 * Process-wide holders in one object, exposed as static fields: the preloaded native ad, a loading
 * flag and the shared dialog, which other code sets and reads. Content paints home's background.
 */
package app.speedtest.ui

import android.app.Dialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.theme.ColorPalette
import com.google.android.gms.ads.nativead.NativeAd
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.MainActivity

/** The how-to-use native ad preloaded before its screen opens, the shared loading dialog, and home's background. */
object AppIcons {
    @JvmField
    var nativeAd: NativeAd? = null

    @JvmField
    var isLoading: Boolean = false

    @JvmField
    var dialog: Dialog? = null

    /** Home's bottom layer: the whole screen in the chosen theme's background colour. */
    @JvmStatic
    @Composable
    fun Content() {
        // The local context is cast to MainActivity, so Content under any other activity throws
        // ClassCastException. isDarkMode is read on each composition rather than observed, so a
        // theme change shows only when this recomposes.
        val activity = LocalContext.current as MainActivity
        val color = if (activity.themePrefs.isDarkMode()) ColorPalette.DarkBackground else ColorPalette.LightBackground
        Box(Modifier.fillMaxSize().background(color))
    }
}
