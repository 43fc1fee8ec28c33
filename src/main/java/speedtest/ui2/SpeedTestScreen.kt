/*
 * Builds the speed test screen from the view model. It picks colors from the activity's dark-mode
 * setting, turns the download and upload histories into chart data, and asks for a native ad. It
 * then hands all of it to SpeedTestContent inside a full-size ConstraintLayout.
 */
@file:JvmName("SpeedTestResultScreenKt")

package speedtest.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import app.config.FeatureFlags
import app.theme.ColorPalette
import app.ui.support.AppHelpers
import chartdata.BarLineData
import chartdata.LineSeries
import com.github.mikephil.charting.data.Entry
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SpeedTestActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel
import screens.SpeedTestContent

/**
 * Speed test screen: a constraint layout on a themed background holding the test content.
 */
@Composable
fun SpeedTestScreen(viewModel: SpeedTestViewModel) {
    // The local context is cast straight to SpeedTestActivity, so this composable throws
    // ClassCastException under any other context.
    val supportFragmentManager = LocalContext.current as SpeedTestActivity

    val dark = supportFragmentManager.themeSettings().isDarkMode()
    val foregroundColor = if (dark) ColorPalette.DarkBackground else ColorPalette.LightBackground
    val adSize = if (dark) Color.White else Color.Black
    val connectionSpeedColor = if (dark) ColorPalette.DarkSurface else Color.White

    // filterIsInstance keeps only chart Entry items, so any other element in a history list is
    // dropped rather than causing a failure.
    val receivedBytes = BarLineData(LineSeries(viewModel.downloadHistory.filterIsInstance<Entry>()))
    val sentBytes = BarLineData(LineSeries(viewModel.uploadHistory.filterIsInstance<Entry>()))

    // The speed-test native ad loads only while this view shows.
    val nativeAd = AppHelpers.rememberNativeAd(
        supportFragmentManager,
        FeatureFlags.isNativeAdEnabled && viewModel.isRunning.value,
        supportFragmentManager.adsEvent
    )

    ConstraintLayout(Modifier.fillMaxSize().background(foregroundColor)) {
        // SpeedTestContent is built with the layout scope and then invoked at once, so its content
        // is emitted inside this ConstraintLayout.
        SpeedTestContent(this, supportFragmentManager, viewModel, connectionSpeedColor, adSize, nativeAd, receivedBytes, sentBytes)()
    }
}
