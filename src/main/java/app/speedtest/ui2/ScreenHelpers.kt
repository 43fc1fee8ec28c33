/*
 * Provides the Compose entry points for the language, LTE settings, premium, splash and speed test
 * screens, along with a native ad slot, a speed chart host and a byte formatter. They are
 * @JvmStatic companion members, so activities can call them like static methods. Each screen casts
 * LocalContext to its hosting activity, picks dark or light colours from that activity's theme
 * settings, and passes them with its view model to a content composable. Native ads arrive in a
 * mutableStateOf holder. NativeAdSection shows a progress placeholder until a delayed task has
 * run, and SpeedTestScreen feeds the running test's samples into ViewHost.
 */
package app.speedtest.ui2

import com.misadex.lteModeOnly.speedTest.dataUsage.network.R
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.runtime.LaunchedEffect
import android.os.Build
import androidx.compose.foundation.layout.Box
import app.ads.NativeAdBinder
import app.ui.lte.LteSettingsContent
import app.ui.support.AppHelpers
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Size
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.LteSettingsActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.LteSettingViewModel
import app.ads.loadLanguageNativeAd
import app.config.FeatureFlags
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.LanguageActivity
import app.premium.ui.PremiumScreenContent
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.PremiumActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.PremiumViewModel
import app.ads.NativeAdInflater
import app.dispatch.TaskRunner
import app.ui.AdViewFactory
import com.google.android.gms.ads.nativead.NativeAd
import com.misadex.lteModeOnly.speedTest.dataUsage.network.databinding.AdmobNativeMediumBinding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.ColorPalette
import app.ui.ActionRunner
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SpeedTestActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel
import speedtest.ui2.SpeedTestScreenKt
import app.ads.SpeedTestNativeAdLoad
import app.chart.ChartInitializer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.toArgb
import chartdata.BarLineData
import chartdata.LineSeries
import charts.Chart
import com.github.mikephil.charting.data.Entry
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SplashActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SplashViewModel

/**
 * The static helpers live in the companion; subclasses supply isReady.
 */
abstract class ScreenHelpers {

    companion object {
        @JvmStatic
        @Composable
        fun NativeAdSection(modifier: Modifier, ad: NativeAd?, delayMillis: Long, darkMode: Boolean, context: Context) {
            // The flag is remembered, so it survives recomposition. It starts false, which means
            // the placeholder row is always composed first, even if the ad is already present.
            val loaded = remember { mutableStateOf(false) }
            val cardColor = if (darkMode) ColorPalette.AdCardDark else ColorPalette.AdCardLight
            val textColor = if (darkMode) Color.White else ColorPalette.DarkBackground
            // The effect is rebuilt when ad changes; leaving the screen destroys the ad.
            DisposableEffect(ad) {
                // A DisposableEffect block must return a DisposableEffectResult, so a null ad
                // still registers an empty onDispose.
                if (ad != null) AdViewFactory(6, ad).invoke(this) as DisposableEffectResult else onDispose {}
            }
            if (loaded.value as Boolean) {
                // Setting the inflated binding as the root's tag lets update recover it with
                // view.tag and bind the ad on each recomposition without inflating again.
                AndroidView(
                    factory = { NativeAdInflater(LayoutInflater.from(it), null, false).let { b -> b.root.tag = b; b.root } },
                    modifier = modifier,
                    update = { view -> NativeAdBinder(darkMode, context, ad).invoke(view.tag as AdmobNativeMediumBinding) }
                )
            } else {
                if (ad != null) {
                    // Show the ad view shortly after it has arrived
                    val handler = Handler(Looper.getMainLooper())
                    // The Runnable is remembered, so every recomposition in this branch posts the
                    // same instance rather than a new one. The AndroidView branch replaces the
                    // placeholder only once loaded.value reads true.
                    val showAd = remember { TaskRunner(loaded, 17) }
                    // The post happens during composition, on the main looper. It runs 700 ms
                    // later regardless of whether this composable is still on screen.
                    handler.postDelayed(showAd, 700L)
                }
                // The 135 dp placeholder keeps a fixed height while the ad is pending, so content
                // laid out below it does not jump when it arrives.
                val cardModifier = modifier.height(135.dp).background(cardColor, RectangleShape)
                Row(cardModifier, Arrangement.Center, Alignment.CenterVertically) {
                    CircularProgressIndicator(Modifier.size(30.dp), color = ColorPalette.Accent)
                    Spacer(Modifier.width(15.dp))
                    Text("Loading Advertisement", color = textColor, fontSize = 14.sp)
                }
            }
        }

        @JvmStatic
        @Composable
        fun LanguageScreen(selection: Int) {
            // The cast throws ClassCastException if this composable is hosted by any context other
            // than LanguageActivity. The other screens below follow the same rule for their own
            // activities.
            val activity = LocalContext.current as LanguageActivity
            val showAds = FeatureFlags.languageNativeEnabled
            val adManager = activity.adsEvent
            val adState = remember { mutableStateOf<NativeAd?>(null) }
            // When the flag is off, no load is launched and ad stays null. When it is on, ad reads
            // adState on each recomposition, so the screen updates once the loader fills it.
            val ad: NativeAd? = if (!showAds) {
                null
            } else {
                // A Unit key starts the load once, when this composable enters composition, and
                // not again on recomposition.
                LaunchedEffect(Unit) { loadLanguageNativeAd(activity, adState, adManager) }
                adState.value
            }
            val background = if (activity.themeSettings().isDarkMode()) ColorPalette.DarkBackground else Color.White
            val layoutModifier = Modifier.fillMaxSize().background(background, RectangleShape)
            ConstraintLayout(layoutModifier) {
                X3.LanguageScreenContent(this, background, selection, activity, ad)()
            }
        }

        @JvmStatic
        @Composable
        fun LteSettingsScreen(viewModel: LteSettingViewModel) {
            val activity = LocalContext.current as LteSettingsActivity
            val background = if (activity.themeSettings().isDarkMode()) ColorPalette.DarkBackground else ColorPalette.LightBackground
            val contentColor = if (activity.themeSettings().isDarkMode()) Color.White else Color.Black
            val cardColor = if (activity.themeSettings().isDarkMode()) ColorPalette.AdCardDark else Color.White
            // The flag and the activity's ads event are passed in, leaving the decision to load or
            // skip the ad to rememberNativeAd.
            val ad = AppHelpers.rememberNativeAd(activity, FeatureFlags.showLteSettingsNativeAd, activity.adsEvent)
            val context = LocalContext.current
            // API 28 and up get the ImageDecoder-based GIF decoder, older releases the classic one.
            val imageLoader = remember {
                // The loader is built from the application context, so the remembered loader does
                // not keep a reference to the activity.
                ImageLoader.Builder(context.applicationContext)
                    .components { add(if (Build.VERSION.SDK_INT >= 28) ImageDecoderDecoder.Factory() else GifDecoder.Factory()) }
                    .build()
            }
            // Size.ORIGINAL decodes the animation at its intrinsic pixel size instead of scaling
            // it to the view bounds.
            val request = remember { ImageRequest.Builder(context).data(R.drawable.lte_animation).size(Size.ORIGINAL).build() }
            val layoutModifier = Modifier.fillMaxSize().background(background, RectangleShape)
            Box(layoutModifier) {
                LteSettingsContent(activity, contentColor, imageLoader, request, viewModel, cardColor, ad)
            }
        }

        @JvmStatic
        @Composable
        fun PremiumScreen(viewModel: PremiumViewModel?, onClick: () -> Unit) {
            val activity = LocalContext.current as PremiumActivity
            val background = if (activity.themeSettings().isDarkMode()) ColorPalette.DarkBackground else ColorPalette.LightBackground
            val textColor = if (activity.themeSettings().isDarkMode()) Color.White else ColorPalette.DarkBackground
            val cardColor = if (activity.themeSettings().isDarkMode()) ColorPalette.AdCardDark else Color.White
            val layoutModifier = Modifier.fillMaxSize().background(background, RectangleShape)
            ConstraintLayout(layoutModifier) {
                // The !! means a null viewModel throws NullPointerException here, so callers must
                // pass a non-null model despite the nullable parameter.
                PremiumScreenContent(this, {}, activity, textColor, viewModel!!, onClick, cardColor)
            }
        }

        @JvmStatic
        fun formatDataUsage(firstBytes: Long, secondBytes: Long): List<String> {
            // Each value is converted from bytes to MB by dividing by 1024 twice, in Float. Above
            // 1024 MB it is shown in GB. For example, 1,610,612,736 and 524,288,000 bytes give
            // 1536 MB as "1.50 GB", 500 MB as "500.00 MB", and a 2036 MB total as "1.99 GB".
            val total = (firstBytes + secondBytes) / 1024.0f / 1024.0f
            val firstMb = firstBytes / 1024.0f / 1024.0f
            val secondMb = secondBytes / 1024.0f / 1024.0f
            val totalText: String
            // The test is strict, so exactly 1024 MB prints as "1024.00 MB". String.format uses
            // the default locale, so the decimal separator can be a comma.
            if (total > 1024.0f) {
                totalText = String.format("%.2f", total / 1024.0f) + " GB"
            } else {
                totalText = String.format("%.2f", total) + " MB"
            }
            // The list order is fixed: first value, second value, then the total. Callers index
            // into it by position.
            return listOf(
                if (firstMb > 1024.0f) String.format("%.2f", firstMb / 1024.0f) + " GB"
                else String.format("%.2f", firstMb) + " MB",
                if (secondMb > 1024.0f) String.format("%.2f", secondMb / 1024.0f) + " GB"
                else String.format("%.2f", secondMb) + " MB",
                totalText
            )
        }

        @JvmStatic
        @Composable
        fun SplashScreen(viewModel: SplashViewModel) {
            val activity = LocalContext.current as SplashActivity
            val background = if (activity.themeSettings().isDarkMode()) ColorPalette.DarkBackground else Color.White
            val textColor = if (activity.themeSettings().isDarkMode()) Color.White else ColorPalette.DarkBackground
            // The dialog is composed only while viewModel.isAdShown holds true; otherwise nothing is
            // emitted.
            if (viewModel.isAdShown.value as Boolean) {
                val onDismiss = ActionRunner(5, viewModel)
                // The first two DialogProperties arguments turn off dismissal by back press and by
                // tapping outside, so onDismiss is not triggered by either gesture.
                Dialog({ onDismiss() }, DialogProperties(false, false, usePlatformDefaultWidth = false)) {
                    Card(colors = CardDefaults.cardColors(containerColor = background)) {
                        CircularProgressIndicator(Modifier.padding(24.dp), color = textColor)
                    }
                }
            }
        }

        /**
         * The speed test on the themed background: the start circle with ping and jitter, and while
         * testing the gauge with the download and upload cards (SpeedTestScreenKt.SpeedTestContent),
         * under the speed test's native ad; after a test, the result view (speedtest.ui2.SpeedTestScreen).
         */
        @JvmStatic
        @Composable
        fun SpeedTestScreen(viewModel: SpeedTestViewModel) {
            val activity = LocalContext.current as SpeedTestActivity
            val dark = activity.themeSettings().isDarkMode()
            val textColor = if (dark) Color.White else Color.Black
            val cardColor = if (dark) ColorPalette.DarkSurface else Color.White
            val circleColor = if (dark) ColorPalette.DarkSurface else ColorPalette.AdCardLight
            val nativeAd = remember { mutableStateOf<NativeAd?>(null) }
            // The feature flag is read only once, when the effect first runs. The loaded ad lands
            // in nativeAd and is read in the live content below.
            LaunchedEffect(Unit) { if (FeatureFlags.isNativeAdEnabled) SpeedTestNativeAdLoad(activity, nativeAd, activity.adsEvent) }
            // After a test (set once the result interstitial is done) the result view shows.
            if (viewModel.isRunning.value) return speedtest.ui2.SpeedTestScreen(viewModel)
            Box(Modifier.fillMaxSize().background(if (dark) ColorPalette.DarkBackground else ColorPalette.LightBackground)) {
                SpeedTestScreenKt.SpeedTestContent(viewModel, nativeAd.value, activity, textColor, cardColor, circleColor)
                // While testing, the chart of the running test's speed samples.
                if (viewModel.stage.intValue == 3) {
                    // An activeTestType of 2 selects the upload samples, and any other value
                    // selects the download samples.
                    val history = if (viewModel.activeTestType.intValue == 2) viewModel.uploadHistory else viewModel.downloadHistory
                    ViewHost(
                        BarLineData(LineSeries(history.filterIsInstance<Entry>())),
                        Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(160.dp).padding(16.dp),
                        ColorPalette.Accent.toArgb()
                    )
                }
            }
        }

        /** The speed chart: an MPAndroidChart line of [source] in the colour [viewType]. */
        @JvmStatic
        @Composable
        fun ViewHost(source: BarLineData?, modifier: Modifier, viewType: Int) {
            // The factory creates the chart once, passing 0 to ChartInitializer. Update receives
            // that same view on every recomposition and passes 1, with the current source and
            // colour.
            AndroidView(
                factory = { ChartInitializer(source, viewType, 0).invoke(it) as Chart },
                modifier = modifier,
                update = { ChartInitializer(source, viewType, 1).invoke(it) }
            )
        }
    }

    abstract fun isReady(): Boolean
}
