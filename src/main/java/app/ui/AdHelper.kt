/*
 * Keeps two pieces of global ad state, a shared loading dialog and a held native ad, and draws
 * home's exit bottom sheet. showLoadingDialog stores its dialog in loadingDialog so a task posted
 * later can dismiss it and clear the field. The sheet starts its own native ad load into
 * composition state and passes whatever is there to BottomSheetContent.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.ads.loadMainNativeAdCallback
import app.theme.ColorPalette
import app.ui3.BottomSheetContent
import com.google.android.gms.ads.nativead.NativeAd
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.MainActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.MainViewModel

/** The "loading ad" dialog shown for the moment before a held interstitial is shown, and home's exit sheet. */
object AdHelper {
    /**
     * Holds at most one dialog; a second showLoadingDialog call replaces the reference without
     * dismissing the first dialog.
     */
    @JvmField
    var loadingDialog: Dialog? = null

    /** A native ad held for the exit sheet, used once. */
    @JvmField
    var nativeAd: NativeAd? = null

    @JvmStatic
    fun showLoadingDialog(activity: Activity) {
        val dialog = Dialog(activity)
        dialog.setContentView(ProgressBar(activity))
        // Back and outside touches cannot close it, so only code that reads loadingDialog can
        // dismiss it.
        dialog.setCancelable(false)
        dialog.show()
        loadingDialog = dialog
    }

    /** The exit sheet shown by back on home: its native ad, stay and exit. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun MainScreen(viewModel: MainViewModel) {
        // The cast throws ClassCastException unless the sheet is composed inside MainActivity.
        val activity = LocalContext.current as MainActivity
        // Starts empty and is handed to the loader, so the sheet shows no ad until that state is
        // set.
        val ad = remember { mutableStateOf<NativeAd?>(null) }
        // Keyed on Unit, so the load starts once each time the sheet enters composition and not on
        // every recomposition.
        LaunchedEffect(Unit) { loadMainNativeAdCallback(activity, ad, {}, activity.adController()) }
        val dark = activity.themePrefs.isDarkMode()
        // Dismissing only clears viewModel.isAdVisible; the sheet leaves the screen only when the
        // code that reads that flag stops composing it.
        ModalBottomSheet(onDismissRequest = { viewModel.isAdVisible.value = false }) {
            val sheet = BottomSheetContent(if (dark) ColorPalette.DarkBackground else Color.White, if (dark) Color.White else Color.Black, viewModel, activity, ad.value)
            with(sheet) { Content() }
        }
    }
}
