/*
 * Animates the shared rotation over 500 ms to a percent-scaled 280-degree sweep that starts at 42
 * degrees.
 */
package app.gauge

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

class OffsetSweepAnimation280(
    private val percent: Float,
    private val rotation: Animatable<Float, AnimationVector1D>
) {
    private val maxAngle: Float = 280f
    private val startAngle:Float = 132f
    suspend fun animate(){
        val p = percent.coerceAtMost(100f) / 100f
        // 132 minus 90 gives a base of 42, so 50 gives 140+42=182 and 100 gives 322.
        val target  = (p * maxAngle) + startAngle - 90f
        rotation.animateTo(
            targetValue = target,
            animationSpec = tween(durationMillis = 500)
        )
    }
}
