/*
 * Draws the signal strength screen. The hosting activity's dark-mode setting picks the background,
 * content and card colors, and a native ad and a scroll state are remembered across
 * recompositions. All of them go with the view model to ScreenContentLambda inside a full-size
 * ConstraintLayout.
 */
package t6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import app.config.FeatureFlags
import app.theme.ColorPalette
import app.ui.support.AppHelpers
import app.ui5.ScreenContentLambda
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SignalStrengthActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SignalStrengthViewModel

/** The signal strength screen: ScreenContentLambda's signal layout in a scrolling ConstraintLayout. */
object SignalStrengthUi {
    @JvmStatic
    @Composable
    fun SignalStrengthScreen(viewModel: SignalStrengthViewModel) {
        // The cast throws ClassCastException under any other context, so this composable works
        // only when SignalStrengthActivity hosts it directly.
        val activity = LocalContext.current as SignalStrengthActivity
        val dark = activity.themeSettings().isDarkMode()
        val background = if (dark) ColorPalette.DarkBackground else ColorPalette.LightBackground
        // Content is white on the dark background and the dark background color on the light one,
        // so text contrasts with whichever background was picked.
        val contentColor = if (dark) Color.White else ColorPalette.DarkBackground
        val cardColor = if (dark) ColorPalette.DarkSurface else Color.White
        val ad = AppHelpers.rememberNativeAd(activity, FeatureFlags.showSignalNativeAd, activity.adsEvent)
        val scrollState = rememberScrollState()
        ConstraintLayout(Modifier.fillMaxSize().background(background)) {
            ScreenContentLambda(1, activity, contentColor, ad, cardColor, null, null, scrollState, viewModel)
        }
    }
}
