/*
 * Holds fixed Color values read by the theme and the screens. The lowercase aliases point at the
 * same instances as Accent and the two backgrounds, so changing those also changes the aliases.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/** The app's one colour holder; several names in the code stand for the same colour. */
object ColorPalette {
    val Accent = Color(0xFF1565C0)
    val DarkBackground = Color(0xFF121A2B)
    val LightBackground = Color(0xFFF3F6FB)
    val Highlight = Color(0xFF2E7D32)
    /**
     * Without this name, the getter of accent would clash with Accent's getAccent on the JVM.
     */
    @get:JvmName("getAccentColor")
    val accent = Accent
    /**
     * These repeat Accent's value as separate constants, so changing Accent does not change them.
     */
    val gradientStart = Color(0xFF1565C0)
    val gradientEnd = Color(0xFF26C6DA)
    val IndicatorActiveColor = Color(0xFF1565C0)
    val IndicatorInactiveColor = Color(0xFFB0BEC5)
    val IconTint = Color(0xFF1565C0)
    val DarkSurface = Color(0xFF1E2A40)
    val PlanCardBackground = Color(0xFF0D47A1)
    val AdCardLight = Color(0xFFE3E8F0)
    val AdCardDark = Color(0xFF1E2A40)

    // names the splash and the data-safety screen use
    val primary = Accent
    val dark = DarkBackground
    val light = LightBackground
    val subtitle = Color(0xFF6B7280)
}
