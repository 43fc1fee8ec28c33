/*
 * Draws the speed gauge on one Canvas. A remembered Animatable keeps the needle angle across
 * recompositions, an effect keyed on the value drives it, and ScaleDrawer paints everything from
 * the current animated state.
 */
package gauge

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.gauge.OffsetSweepAnimation280
import app.gauge.ScaleDrawer
import com.misadex.lteModeOnly.speedTest.dataUsage.network.activities.SpeedTestActivity

/**
 * The speed gauge: ScaleDrawer's 0–100 dial with the value and unit, and a needle that sweeps to
 * [value] (OffsetSweepAnimation280) whenever it changes. A tap stops the test.
 */
@Composable
fun CircularProgress(
    modifier: Modifier,
    backgroundColor: Color,
    value: Float,
    startAngle: Int,
    arcGradient: List<Color>,
    trackGradient: List<Color>,
    arcThickness: Float,
    speedText: String,
    activity: SpeedTestActivity,
    textColor: Color,
    maxRadius: Float,
    value_radius: Float
) {
    val rotation = remember { Animatable(0f) }
    // A new value restarts the effect and cancels any sweep still running, so the needle heads for
    // the latest value from wherever it stands.
    LaunchedEffect(value) { OffsetSweepAnimation280(value, rotation).animate() }
    // A tap anywhere on the canvas calls the view model's startSpeedTest with the activity.
    Canvas(modifier.clickable { activity.viewModel.startSpeedTest(activity) }) {
        ScaleDrawer(
            backgroundColor, activity, 20, value, speedText, arcGradient, rotation, trackGradient,
            arcThickness, textColor, value_radius, maxRadius
        ).invoke(this)
    }
}
