/*
 * Picks a dark or light material3 colour scheme built from ColorPalette and wraps the content in
 * it. The dark choice also reads the hosting activity's theme settings, so any screen using this
 * theme follows the stored preference even when its caller passes false.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.screens.BaseSpeedTestActivity

/**
 * The app's material3 theme. Dark when [dark] is passed or when the prefs store's dark-mode flag
 * is set; [dynamic] (wallpaper colours) is not used.
 */
@Composable
fun AppTheme(dark: Boolean, dynamic: Boolean, content: @Composable () -> Unit) {
    // Outside a BaseSpeedTestActivity the safe cast gives null, and only the dark argument
    // decides.
    val activity = LocalContext.current as? BaseSpeedTestActivity
    val isDark = dark || activity?.themeSettings()?.isDarkMode() == true
    val colors = if (isDark) {
        darkColorScheme(primary = ColorPalette.Accent, background = ColorPalette.DarkBackground, surface = ColorPalette.DarkBackground)
    } else {
        lightColorScheme(primary = ColorPalette.Accent, background = ColorPalette.LightBackground, surface = ColorPalette.LightBackground)
    }
    MaterialTheme(colorScheme = colors, content = content)
}
