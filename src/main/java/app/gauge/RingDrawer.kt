/*
 * Paints one frame of a ring gauge from a DrawScope: a background fill, an icon at 80% of the
 * width, a short gradient bar turned about the centre, then a gradient-stroked circle. The bar's
 * angle is the Animatable's value, read on each call, so animating that value moves only the bar.
 */
package app.gauge

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

class RingDrawer(
    private val backgroundColor : Color,
    private val context: Context,
    private val iconResId: Int,
    private val gradientColors: List<Color>,
    private val rotation: Animatable<Float, AnimationVector1D>,
    private val trackColors: List<Color>,
    private val strokeWidth : Float
): (DrawScope) -> Unit {

    private val indicatorWidth: Float = 25f

    override fun invoke(drawScope: DrawScope) {
        val center = drawScope.size.width / 2f
        val centerY = drawScope.size.height / 2f

        val iconSize = drawScope.size.width * 0.8f

        val top = drawScope.size.height / 2f - iconSize / 2f

        drawScope.drawRect(color = backgroundColor)

        // The drawable is loaded on every draw, and the cast throws if the resource is not a
        // bitmap drawable, such as a vector.
        val drawable = context.resources.getDrawable(iconResId, null) as BitmapDrawable
        val bitmap = drawable.bitmap
        val imageBitmap = bitmap.asImageBitmap()

        // Draw the bitmap
        drawScope.drawImage(
            image = imageBitmap,
            dstOffset = IntOffset((center - iconSize / 2f).toInt(), top.toInt()),
            dstSize = IntSize(iconSize.toInt(), iconSize.toInt())
        )

        // The bar is 7.5 px wide and centred horizontally; its gradient runs from one corner to
        // the opposite corner.
        val s = indicatorWidth * 0.3f
        // The iconSize/3.5 terms cancel, so the bar starts at the vertical centre and hangs down
        // by iconSize/3.5, about 91 px on a 400 px canvas.
        val shapeTop = centerY + (iconSize / 3.5f) - (iconSize / 3.5f)
        val paintWidth = center - s / 2f
        val start = Offset(paintWidth, shapeTop)
        val end = Offset(center + s / 2f, centerY + (iconSize / 3.5f))

        val brush = Brush.linearGradient(
            colors = gradientColors,
            start = start,
            end = end
        )


        val x = iconSize / 3.5f

        // Saving first keeps the rotation from carrying over to the circle drawn after restore.
        drawScope.drawContext.canvas.save()

        val nativeCanvas =
            drawScope.drawContext.canvas

        // Rotate the indicator around the center
        if (rotation.value!=0f) {
            // Translating, rotating and translating back pivots about the canvas centre, where the
            // bar's top sits; at 0 the transform is skipped and the bar points straight down.
            nativeCanvas.translate(
                center,
                centerY
            )
            nativeCanvas.rotate(
                rotation.value
            )
            nativeCanvas.translate(
                -center,
                -centerY
            )
        }
        drawScope.drawRect(
            brush = brush,
            topLeft = Offset(paintWidth, shapeTop),
            size = Size(s, x)
        )
        drawScope.drawContext.canvas.restore()

        // The circle radius and the gradient radius both equal strokeWidth, and the 24 dp stroke
        // straddles that radius.
        drawScope.drawCircle(
            brush = Brush.radialGradient(
                colors = trackColors,
                center = drawScope.center,
                radius = strokeWidth
            ),
            radius = strokeWidth,
            center = drawScope.center,
            alpha = (1f),
            style = Stroke(
                width = with(drawScope) { 24.dp.toPx() }
            )
        )
    }
}
