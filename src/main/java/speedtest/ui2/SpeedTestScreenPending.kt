/*
 * Runs the speed test screen through an explicit composer and change bitmask. It first uses the
 * view model bits to decide whether the body can be skipped. Otherwise it reads the activity and
 * theme, builds the chart data and native ad, fetches or creates the measurer, layout scope and
 * helpers state, and lays out SpeedTestContent with the resulting measure policy. Either way it
 * ends by handing a RestartBlock to the object returned by s().
 */
package speedtest.ui2

import C0.P_2
import L0.j
import T.d0_2
import T.e0_2
import T.m_2
import T.r_2
import androidx.compose.foundation.background
import androidx.compose.ui.platform.LocalContext
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SpeedTestActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SpeedTestViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.Ut
import config.FeatureFlags
import constraints.MeasurerSemantics
import f1.o_2
import graph.SpeedGraphData
import graph.SpeedSeries
import m0.M_2
import m0.u_2
import screens.SpeedTestContent
import theme.AppColors

/**
 * Speed test screen: a constraint layout on a themed background holding the test content.
 */
fun SpeedTestScreen(viewModel: SpeedTestViewModel, composer: r_2, changed: Int) {
    composer.U(946534991)
    var dirty = changed
    // When the bits of 6 are clear in changed, dirty gets 4 if composer.i(viewModel) returns true
    // and 2 otherwise; for example, changed 0 with i false gives dirty 2.
    if ((changed and 6) == 0) {
        dirty = dirty or (if (composer.i(viewModel)) 4 else 2)
    }
    // With dirty 2, dirty and 3 is 2, so if y() is also true only N() runs; with dirty 4 the
    // result is 0 and the body runs.
    if ((dirty and 3) == 2 && composer.y()) {
        composer.N()
    } else {
        val supportFragmentManager = composer.l(LocalContext) as SpeedTestActivity

        val foregroundColor =
            if (supportFragmentManager.themePreferences().isDarkTheme()) AppColors.darkBackground else AppColors.lightBackground
        val adSize = if (supportFragmentManager.themePreferences().isDarkTheme()) u_2.d else u_2.b
        val connectionSpeedColor =
            if (supportFragmentManager.themePreferences().isDarkTheme()) AppColors.darkAccent else u_2.d

        val receivedBytes = SpeedGraphData(SpeedSeries(viewModel.downloadHistory.f().c))
        val sentBytes = SpeedGraphData(SpeedSeries(viewModel.uploadHistory.f().c))

        val nativeAd: NativeAd? = p8.b_2.rememberNativeAd(
            supportFragmentManager,
            FeatureFlags.nativeAdsEnabled && (viewModel.isRunning.value as Boolean),
            supportFragmentManager.nativeAdUnitId(),
            composer
        )

        val modifier = androidx.compose.foundation.layout.c_2.c.background(foregroundColor, M_2.a)

        // Remembered measurer, layout scope and helpers state of the constraint layout
        val rememberedMeasurer = Ut.f(-270267587, -3687241, composer)
        val empty = m_2.a
        // A new measurer comes from d2.a_2.c only when the read value equals the m_2.a sentinel,
        // and the scope below follows the same rule.
        val measurerValue = if (rememberedMeasurer == empty) d2.a_2.c(composer) else rememberedMeasurer
        composer.q(false)
        val measurer = measurerValue as f1.u_2
        composer.T(-3687241)
        val rememberedScope = composer.I()
        val scopeValue = if (rememberedScope == empty) d2.a_2.b(composer) else rememberedScope
        composer.q(false)
        val constraintSet = scopeValue as o_2
        composer.T(-3687241)
        var helpersState = composer.I()
        // Unlike the two values above, a newly built helpers state is passed to c0 right here.
        if (helpersState == empty) {
            helpersState = T.d_2.y(false, e0_2.e)
            composer.c0(helpersState)
        }
        composer.q(false)
        // The pair's first item serves as the measure policy, and its second, a function, goes
        // into SpeedTestContent together with the layout scope.
        val pair = p8.b_2.R(constraintSet, helpersState as d0_2, measurer, composer)
        val measurePolicy = pair.first as P_2
        val onHelpersChanged = pair.second as Function0<*>
        C0.d0_2.a(
            j.a(modifier, false, MeasurerSemantics(measurer, 3)),
            b0.b_2.b(
                composer,
                SpeedTestContent(
                    constraintSet,
                    onHelpersChanged,
                    supportFragmentManager,
                    viewModel,
                    connectionSpeedColor,
                    adSize,
                    nativeAd,
                    receivedBytes,
                    sentBytes
                )
            ),
            measurePolicy,
            composer,
            48
        )
        composer.q(false)
    }
    val scope = composer.s()
    if (scope != null) {
        // This runs after both branches and stores the original changed, not dirty.
        scope.d = RestartBlock(viewModel, changed, 2)
    }
}
