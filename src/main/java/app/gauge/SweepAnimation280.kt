/*
 * Animates the shared rotation over 500 ms from its current value to the percent's share of 280
 * degrees.
 */
package app.gauge

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

class SweepAnimation280(
    private val percent: Float,
    private val rotation: Animatable<Float, AnimationVector1D>
) {
    private val maxAngle: Float = 280f

    suspend fun animate(){
        // Values above 100 are capped: 150 gives 280, and 25 gives 70.
        val p = percent.coerceAtMost(100f) / 100f
        val target = p *  maxAngle
        rotation.animateTo(
            targetValue = target,
            animationSpec = tween(durationMillis = 500)
        )
    }
}
