/*
 * Animates the shared rotation over 500 ms to a percent-scaled 180-degree sweep that starts at 90
 * degrees.
 */
package app.gauge

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

class OffsetSweepAnimation180(
    private val percent: Float,
    private val rotation: Animatable<Float, AnimationVector1D>
) {
    private val maxAngle: Float = 180f
    private val startAngle:Float = 180f

    suspend fun animate(){
        val p = percent.coerceAtMost(100f) / 100f
        // Only the upper bound is capped: 50 gives 90+90=180, and 100 gives 270.
        val target  = (p * maxAngle) + startAngle - 90f
        rotation.animateTo(
            targetValue = target,
            animationSpec = tween(durationMillis = 500)
        )
    }
}
