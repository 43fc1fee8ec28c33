/*
 * Paints one frame of a scale gauge from a DrawScope: a background, the ic_scale icon, eleven
 * labels from 0 to 100 over a 280-degree arc, the value and title texts, a rotated gradient needle
 * and a stroked circle. Labels above value are gray; the rest use the highlight colour. The arc
 * starts at 132 degrees, the base OffsetSweepAnimation280 uses, so its rotations aim the needle at
 * the matching label.
 */
package app.gauge

import android.annotation.SuppressLint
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
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R

class ScaleDrawer(
    private val backgroundColor : Color,
    private val context: Context,
    private val tickLength: Int,
    private val value: Float,
    private val title: String,
    private val gradientColors: List<Color>,
    private val rotation: Animatable<Float, AnimationVector1D>,
    private val trackColors: List<Color>,
    private val strokeWidth : Float,
    private val highlightColor: Color,
    private val valueTextSize: Float,
    private val titleTextSize: Float
): (DrawScope) -> Unit {

    private val scaleOffset: Float = 30f
    @SuppressLint("DefaultLocale")
    override fun invoke(drawScope: DrawScope) {
        val center = drawScope.size.width / 2f
        val centerY = drawScope.size.height / 2f

        val iconSize = drawScope.size.width * 0.8f

        val top = drawScope.size.height / 2f - iconSize / 2f

        drawScope.drawRect(color = backgroundColor)

        // The drawable is loaded on every draw, and the cast throws if ic_scale is not a bitmap
        // drawable.
        val drawable = context.resources.getDrawable(R.drawable.ic_scale, null) as BitmapDrawable
        val bitmap = drawable.bitmap
        val imageBitmap = bitmap.asImageBitmap()
        // Draw the bitmap
        drawScope.drawImage(
            image = imageBitmap,
            dstOffset = IntOffset((center - iconSize / 2f).toInt(), top.toInt() - 30),
            dstSize = IntSize(iconSize.toInt(), iconSize.toInt())
        )

        val angle = 280f
        // Converting to radians and back returns 280, so degrees is simply the span of the label
        // arc.
        val rad = Math.toRadians(angle.toDouble())
        val degrees = Math.toDegrees(rad).toFloat()
        val offset = with(drawScope) { scaleOffset.dp.toPx() } / 2f

        // Labels sit on a circle 15 dp inside the icon's half-width, pushed out by tickLength dp;
        // on a 400 px canvas at density 1, iconSize is 320 and radius is 145.
        val radius = (iconSize / 2f) - offset

        // The tick labels sit on the outer edge of the scale
        val tickEnd = radius + with(drawScope) { tickLength.dp.toPx() }


        var textColor: Color

        for (tick  in 0..100 step 10) {
            // The comparison is strict: with value 50, label 50 stays highlighted and label 60
            // turns gray.
            if(tick > value) textColor = Color.Gray else textColor = highlightColor
            val fraction = tick/100f
            // Screen angles run clockwise from the x axis: label 0 sits at 132 degrees (lower
            // left), 50 at 272 (almost straight up), and 100 at 412, that is 52 (lower right).
            val tickAngle = 132f + (fraction*degrees)
            val tickRad = Math.toRadians(tickAngle.toDouble())

            val endX = (center + tickEnd * cos(tickRad)).toFloat()
            val endY = (centerY + tickEnd * sin(tickRad)).toFloat()

            // The computed point is the text baseline, centred horizontally; the text size is 3.5%
            // of iconSize.
            val paint = android.graphics.Paint().apply {
                color = textColor.toArgb()
                textSize = iconSize*0.035f
                textAlign = android.graphics.Paint.Align.CENTER
            }

            drawScope.drawContext.canvas.nativeCanvas.drawText(
                "$tick",
                endX,
                endY,
                paint
            )
        }


        val paint = android.graphics.Paint().apply {
            color = highlightColor.toArgb()
            textSize = valueTextSize
            textAlign = android.graphics.Paint.Align.CENTER
        }

        // The text uses Float's default toString, so 42 prints as 42.0.
        drawScope.drawContext.canvas.nativeCanvas.drawText(
            "$value",
            center,
            iconSize/3f + centerY,
            paint
        )

        val paint2 = android.graphics.Paint().apply {
            color = highlightColor.toArgb()
            textSize = titleTextSize
            textAlign = android.graphics.Paint.Align.CENTER
        }

        // The title sits one line lower, spaced by the value paint's font spacing rather than its
        // own.
        drawScope.drawContext.canvas.nativeCanvas.drawText(
            title,
            center,
            iconSize/3f + centerY + (paint.fontSpacing),
            paint2
        )

        val s = scaleOffset * 0.3f
        // The iconSize/5 terms cancel, so the 9 px wide needle starts at the centre and hangs down
        // by iconSize/5.
        val shapeTop = centerY + (iconSize / 5f) - (iconSize / 5f)
        val paintWidth = center - s / 2f
        val start = Offset(paintWidth, shapeTop)
        val end = Offset(center + s / 2f, centerY + (iconSize / 5f))

        val brush = Brush.linearGradient(
            colors = gradientColors,
            start = start,
            end = end
        )


        val x = iconSize / 5f

        drawScope.drawContext.canvas.save()

        val nativeCanvas =
            drawScope.drawContext.canvas

        // Rotate the needle around the center
        if (rotation.value!=0f) {
            // Pivoting about the centre turns the downward needle, which starts at 90 degrees, by
            // the rotation: OffsetSweepAnimation280 at 50 gives 182, placing the needle at 272, on
            // label 50. A rotation of zero skips the transform.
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
