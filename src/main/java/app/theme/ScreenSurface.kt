/*
 * Fills the whole screen with a material3 Surface that takes its colour from the nearest
 * MaterialTheme, so inside AppTheme it follows the light or dark choice.
 */
package app.theme

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The full-screen Surface in the theme's background colour that every Java screen class wraps its screen in. */
@Composable
fun ScreenSurface(content: @Composable () -> Unit) {
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background, content = content)
}
