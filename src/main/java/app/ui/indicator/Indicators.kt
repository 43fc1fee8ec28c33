/*
 * Draws a centered row of fixed 10dp circles, one per page, where the dot at index page keeps the
 * full color and every other dot is dimmed.
 */
package app.ui.indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The onboarding page indicator: one dot per page, the current one in [color]. */
object Indicators {
    @Composable
    fun indicator(color: Color, page: Int, pages: Int = 2) {
        Row(horizontalArrangement = Arrangement.Center) {
            // If page is outside 0 until pages, every dot is dimmed, and pages of 0 gives an empty
            // row.
            for (i in 0 until pages) {
                // The 8dp gap goes before every dot but the first, so 3 dots get 2 gaps.
                if (i > 0) Spacer(Modifier.width(8.dp))
                val dot = if (i == page) color else color.copy(alpha = 0.3f)
                Spacer(Modifier.size(10.dp).background(dot, CircleShape))
            }
        }
    }
}
