package app.speedtest.ui2

import androidx.compose.foundation.layout.padding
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
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SplashActivity
import com.misadex.lteModeOnly.speedTest.dataUsage.network.viewmodels.SplashViewModel

/**
 * The static helpers live in the companion; subclasses supply isReady.
 */
abstract class ScreenHelpers {

    companion object {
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
                Dialog({ onDismiss() }, DialogProperties(false, false, usePlatformDefaultWidth = false)) {
                    Card(colors = CardDefaults.cardColors(containerColor = background)) {
                        CircularProgressIndicator(Modifier.padding(24.dp), color = textColor)
                    }
                }
            }
        }
    }

    abstract fun isReady(): Boolean
}
