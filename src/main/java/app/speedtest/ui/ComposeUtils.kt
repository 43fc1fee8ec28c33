/*
 * Keeps one interstitial ad in static fields and builds home. loadAds starts a load only when no
 * ad is held and reports to SwitchLoadCallback. showInterstitialAd checks the ad, isLoaded and the
 * subscribed flag, then either calls back false at once or shows the ad through a
 * FullScreenCallback that holds the caller's callback. MainScreen composes MainContent with theme
 * colours and a native ad loaded once into state, plus the rate dialog while the view model asks
 * for it.
 */
package app.speedtest.ui

import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import app.ads.FullScreenCallback
import app.ads.loadMainNativeAd
import app.theme.ColorPalette
import app.ui.compose2.SettingsContentLambda
import app.ui.lte.MainContent
import app.ui3.InterstitialCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.MainActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.MainViewModel
import app.ads.SwitchLoadCallback
import app.events.AdController
import app.screens.BaseSpeedTestActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * The common interstitial shown before a feature opens: loaded once and kept in [interstitialAd], shown
 * by [showInterstitialAd], reloaded after it was shown or failed.
 */
object ComposeUtils {
    /** The loaded interstitial, or null. */
    @JvmField
    var interstitialAd: InterstitialAd? = null

    /** Whether [interstitialAd] holds a loaded ad. */
    @JvmField
    var isLoaded: Boolean = false

    /** Whether the interstitial is on screen. */
    @JvmField
    var isShowing: Boolean = false

    @JvmStatic
    fun loadAds(context: Context) {
        // interstitialAd and isLoaded are not set here. A held ad stops a second request; until
        // one is stored, every call starts a new load.
        if (interstitialAd != null) return
        InterstitialAd.load(context, context.getString(R.string.speed_test_interstitial_id), AdRequest.Builder().build(), SwitchLoadCallback(context, 0))
    }

    /**
     * Shows the loaded interstitial and hands [callback] true on dismissal or false when it could
     * not show; subscribers and screens with no loaded ad go on at once with false.
     */
    @JvmStatic
    fun showInterstitialAd(activity: Activity, adsEvent: AdController, callback: (Boolean) -> Unit) {
        val ad = interstitialAd
        // Only a BaseSpeedTestActivity can count as subscribed. Any other activity, a null store
        // or a missing key reads as false.
        val subscribed = (activity as? BaseSpeedTestActivity)?.sharedPreferences?.prefs?.getBoolean("subscribed", false) == true
        // The ad must be both held and flagged isLoaded. If either is missing, or the user is a
        // subscriber, the callback gets false before anything is shown.
        if (ad == null || !isLoaded || subscribed) {
            callback(false)
            return
        }
        // callback is not called here after show. It goes to FullScreenCallback together with the
        // activity and adsEvent.
        ad.fullScreenContentCallback = FullScreenCallback(callback, activity, adsEvent, 1)
        ad.show(activity)
    }

    /** Home: header, buttons, native ad and feature grid, and the daily rate card when it is due. */
    @JvmStatic
    @Composable
    fun MainScreen(viewModel: MainViewModel) {
        val activity = LocalContext.current as MainActivity
        val dark = activity.themePrefs.isDarkMode()
        val textColor = if (dark) Color.White else Color.Black
        val cardColor = if (dark) ColorPalette.DarkSurface else Color.White
        // nativeAd starts null. The effect keyed on Unit starts loadMainNativeAd once, when
        // MainScreen enters composition, and MainContent reads nativeAd.value, so it sees whatever
        // the state holds.
        val nativeAd = remember { mutableStateOf<NativeAd?>(null) }
        LaunchedEffect(Unit) { loadMainNativeAd(activity, activity.adController(), nativeAd) }
        // The exit sheet is the AdHelper.MainScreen layer, so the content's own dialog slot stays closed.
        // The buttons and tiles take their fill colour first and their text colour second.
        MainContent(activity, remember { mutableStateOf(false) }, nativeAd.value, remember { mutableStateOf(false) }, cardColor, textColor, InterstitialCallback.features(activity))
        if (viewModel.isRatePromptVisible.value) {
            // Dismissing calls onSecondaryAction instead of hiding the dialog here. The dialog
            // stays composed while isRatePromptVisible is true.
            Dialog(onDismissRequest = { viewModel.onSecondaryAction() }) {
                // SettingsContentLambda(...) returns a composable lambda, and the trailing () runs
                // it inside the dialog on a dark or white background.
                SettingsContentLambda(if (dark) ColorPalette.DarkBackground else Color.White, textColor, activity, viewModel, 0)()
            }
        }
    }
}
