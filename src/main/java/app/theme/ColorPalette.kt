package app.theme

import androidx.compose.ui.graphics.Color

/** The app's one colour holder; several names in the code stand for the same colour. */
object ColorPalette {
    val Accent = Color(0xFF1565C0)
    val DarkBackground = Color(0xFF121A2B)
    val LightBackground = Color(0xFFF3F6FB)

    // names the splash and the data-safety screen use
    val primary = Accent
    val dark = DarkBackground
    val light = LightBackground
    val subtitle = Color(0xFF6B7280)
}
