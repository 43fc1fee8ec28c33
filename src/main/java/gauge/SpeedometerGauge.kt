/*
 * Paints a static dial and two animated parts on one Canvas. Both Animatables are read while
 * drawing, so their changes redraw the canvas without recomposing it.
 */
package gauge

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.gauge.RingDrawer
import app.theme.ColorPalette
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R

/** The needle gauge: RingDrawer's dial with its needle turned by [needle], and an arc of [arc] degrees. */
@Composable
fun SpeedometerGauge(needle: Animatable<Float, AnimationVector1D>, arc: Animatable<Float, AnimationVector1D>) {
    val context = LocalContext.current
    val colors = listOf(ColorPalette.gradientStart, ColorPalette.gradientEnd)
    Canvas(Modifier.fillMaxSize()) {
        RingDrawer(Color.Transparent, context, R.drawable.ic_scale, colors, needle, listOf(Color.Black, Color.DarkGray), 10f).invoke(this)
        // The arc starts at 130 degrees, measured clockwise from the 3 o'clock direction. It stays
        // open because useCenter is false. Its 12dp stroke is converted to pixels for the current
        // density.
        drawArc(Brush.sweepGradient(colors), 130f, arc.value, false, style = Stroke(12.dp.toPx()))
    }
}
