/*
 * Turns each DrawScope draw call into a call on params.canvas, unpacking coordinates from packed
 * Long offsets and sizes and preparing a paint for every call. Paints come from two lazily
 * created, reused objects, fillPaint and strokePaint, which obtainPaint picks by DrawStyle.
 * configurePaint fills them from a solid color, and createPaint from a Brush or from no brush. The
 * same paint objects carry over from one call to the next, so each helper sets every property a
 * draw depends on, writing it only when the current value differs. Drawing uses whatever canvas,
 * density and layout direction params holds at call time.
 */
package draw

import androidx.recyclerview.widget.i_2
import geometry.CornerRadius
import geometry.Offset
import geometry.Size
import graphics.Brush
import graphics.CircleBrush
import graphics.Color2
import graphics.ColorFilter
import graphics.GraphicsUtils
import graphics.ImageBitmap
import graphics.Path2
import paint.PaintWrapper
import unit.LayoutDirection

/** Draw scope that draws onto the canvas held in its params. */
public class CanvasDrawScope : DrawScope {

    /**
     * Holds the canvas, density, layout direction and size that the draw and getter methods read.
     * It starts with an EmptyCanvas and size 0, so calls made before a real canvas is assigned
     * still have a target.
     */
    @JvmField
    val params: DrawParams = DrawParams().also {
        it.density = DrawDefaults.defaultDensity
        it.layoutDirection = LayoutDirection.Ltr
        it.canvas = EmptyCanvas()
        it.size = 0L
    }

    /**
     * Built with this scope as its argument and returned by getDrawContext.
     */
    @JvmField
    val drawContext: i_2 = i_2(this)
    override fun getDrawContext(): i_2 = drawContext

    override fun getLayoutDirection(): LayoutDirection = params.layoutDirection

    /**
     * Density and font scale are read from params on every call, so a replaced params.density
     * takes effect at once.
     */
    override fun getDensity(): Float = params.density.getDensity()

    override fun getFontScale(): Float = params.density.getFontScale()

    /**
     * Prepares the cached paint for a brush, or for plain black when brush is null, and returns
     * it. In the brush branch, brush.applyTo sets the paint's look from alpha and the scope's
     * getSize() value. The brush draw methods and the single-position drawImage pass 1 for
     * filterQuality, while the region drawImage passes its own argument.
     */
    fun createPaint(
        brush: Brush?,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: Int,
        filterQuality: Int
    ): PaintWrapper {
        val paint = obtainPaint(style)

        if (brush != null) {
            brush.applyTo(alpha, getSize(), paint)
        } else {
            // Without a brush the paint falls back to the default color with the given alpha.
            if (paint.internalShader != null) {
                // A shader left by an earlier brush draw on the same paint would otherwise be used
                // instead of the color.
                paint.setShader(null)
            }
            // The paint's int color is converted before it is compared with black. Image draws
            // reach this branch, so their paint is black at the requested alpha.
            val paintColor = GraphicsUtils.toColor(paint.internalPaint.color)
            val defaultColor = Color2.Black
            if (!Color2.isEqual(paintColor, defaultColor)) {
                paint.setColor(defaultColor)
            }
            // internalPaint.alpha is an integer from 0 to 255, so it is scaled to 0..1 before the
            // comparison. A stored 255 gives 1.0, so alpha 1.0 skips the write.
            if (paint.internalPaint.alpha / 255.0f != alpha) {
                paint.setAlpha(alpha)
            }
        }

        // Kotlin != compares with equals, and a filter left by an earlier call is replaced
        // whenever it differs, including by null.
        if (paint.internalColorFilter != colorFilter) {
            paint.setColorFilter(colorFilter)
        }

        if (!GraphicsUtils.blendModeEquals(paint.internalBlendMode, blendMode)) {
            paint.setBlendMode(blendMode)
        }

        // The isFilterBitmap flag is turned into 1 or 0 so it can be compared with the integer
        // filterQuality.
        if (!GraphicsUtils.filterQualityEquals(if (paint.internalPaint.isFilterBitmap) 1 else 0, filterQuality)) {
            paint.setFilterQuality(filterQuality)
        }

        return paint
    }

    /**
     * Prepares the cached paint for a solid color, so any shader is cleared and filter quality is
     * always set to 1. When alpha is not 1, the color's own alpha is multiplied by it: a color
     * with alpha 0.8 drawn at alpha 0.5 gets alpha 0.4. At exactly 1 the color is used unchanged.
     */
    fun configurePaint(
        color: Long,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: Int
    ): PaintWrapper {
        val paint = obtainPaint(style)
        // Scale the color's alpha by the requested alpha.
        val targetColor = if (alpha != 1.0f) {
            Color2.copy(Color2.alpha(color) * alpha, color)
        } else {
            color
        }
        // The paint's int color is converted to the same Long form as targetColor, so equal colors
        // cause no write.
        if (!Color2.isEqual(GraphicsUtils.toColor(paint.internalPaint.color), targetColor)) {
            paint.setColor(targetColor)
        }
        if (paint.internalShader != null) {
            paint.setShader(null)
        }
        if (paint.internalColorFilter != colorFilter) {
            paint.setColorFilter(colorFilter)
        }
        if (!GraphicsUtils.blendModeEquals(paint.internalBlendMode, blendMode)) {
            paint.setBlendMode(blendMode)
        }
        if (!GraphicsUtils.filterQualityEquals(if (paint.internalPaint.isFilterBitmap) 1 else 0, 1)) {
            paint.setFilterQuality(1)
        }
        return paint
    }

    /**
     * Returns fillPaint for Fill and strokePaint for a Stroke, creating each on first use and
     * storing it so later calls reuse the same object. Width, cap, miter and join are applied
     * again from the Stroke on every call because drawLine also changes strokePaint. Fill makes no
     * stroke changes.
     */
    fun obtainPaint(style: DrawStyle): PaintWrapper =
        when (style) {
            Fill -> {
                // The style is set only at creation, and the fill paint's style is never checked
                // again.
                fillPaint ?: GraphicsUtils.newPaint().also {
                    it.setStyle(0)
                    fillPaint = it
                }
            }
            is Stroke -> {
                (strokePaint ?: GraphicsUtils.newPaint().also {
                    it.setStyle(1)
                    strokePaint = it
                }).apply {
                    // Each property is written only when it differs from the Stroke's value, so
                    // repeated draws with one Stroke leave the paint untouched.
                    if (internalPaint.strokeWidth != style.strokeWidth) {
                        setStrokeWidth(style.strokeWidth)
                    }
                    if (!GraphicsUtils.strokeCapEquals(getStrokeCap(), style.strokeCap)) {
                        setStrokeCap(style.strokeCap)
                    }
                    if (internalPaint.strokeMiter != style.strokeMiter) {
                        // Miter is written straight to the underlying paint instead of through a
                        // PaintWrapper setter.
                        internalPaint.strokeMiter = style.strokeMiter
                    }
                    if (!GraphicsUtils.strokeJoinEquals(getStrokeJoin(), style.strokeJoin)) {
                        setStrokeJoin(style.strokeJoin)
                    }
                    if (null != null) {
                        internalPaint.pathEffect = null
                    }
                }
            }
        }

    /**
     * Cached paint for Fill draws. It stays null until obtainPaint first needs it and is then
     * shared by every fill draw of this scope.
     */
    @JvmField
    var fillPaint: PaintWrapper? = null

    /**
     * Cached paint for Stroke draws and drawLine, created by whichever needs it first.
     */
    @JvmField
    var strokePaint: PaintWrapper? = null

    override fun drawArc(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Long,
        arcSize: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int
    ) {
        // The packed topLeft and arcSize become left, top, right and bottom. For example, topLeft
        // (10, 20) and size (30, 40) give 10, 20, 40, 60.
        params.canvas.drawArc(
            Offset.x(topLeft),
            Offset.y(topLeft),
            Offset.x(topLeft) + Size.width(arcSize),
            Offset.y(topLeft) + Size.height(arcSize),
            startAngle,
            sweepAngle,
            configurePaint(color, style, alpha, colorFilter, blendMode)
        )
    }

    override fun drawRect(
        color: Long,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int
    ) {
        // Right and bottom are the top-left plus width and height, as in drawArc.
        params.canvas.drawRect(
            Offset.x(topLeft),
            Offset.y(topLeft),
            Offset.x(topLeft) + Size.width(size),
            Offset.y(topLeft) + Size.height(size),
            configurePaint(color, style, alpha, colorFilter, blendMode)
        )
    }

    override fun drawRect(
        brush: Brush,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int
    ) {
        params.canvas.drawRect(
            Offset.x(topLeft),
            Offset.y(topLeft),
            Offset.x(topLeft) + Size.width(size),
            Offset.y(topLeft) + Size.height(size),
            createPaint(brush, style, alpha, colorFilter, blendMode, 1)
        )
    }

    override fun drawRoundRect(
        color: Long,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: Int
    ) {
        // The packed corner radius is split into separate x and y radii.
        params.canvas.drawRoundRect(
            Offset.x(topLeft),
            Offset.y(topLeft),
            Offset.x(topLeft) + Size.width(size),
            Offset.y(topLeft) + Size.height(size),
            CornerRadius.x(cornerRadius),
            CornerRadius.y(cornerRadius),
            configurePaint(color, style, alpha, colorFilter, blendMode)
        )
    }

    override fun drawRoundRect(
        brush: Brush,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int
    ) {
        params.canvas.drawRoundRect(
            Offset.x(topLeft),
            Offset.y(topLeft),
            Offset.x(topLeft) + Size.width(size),
            Offset.y(topLeft) + Size.height(size),
            CornerRadius.x(cornerRadius),
            CornerRadius.y(cornerRadius),
            createPaint(brush, style, alpha, colorFilter, blendMode, 1)
        )
    }

    override fun drawCircle(
        color: Long,
        radius: Float,
        center: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int
    ) {
        // center is passed on as a packed Long, unlike the rect methods, which split offsets into
        // coordinates.
        params.canvas.drawCircle(
            radius,
            center,
            configurePaint(color, style, alpha, colorFilter, blendMode)
        )
    }

    override fun drawCircle(
        brush: CircleBrush,
        radius: Float,
        center: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int
    ) {
        params.canvas.drawCircle(
            radius,
            center,
            createPaint(brush, style, alpha, colorFilter, blendMode, 1)
        )
    }

    override fun drawImage(
        image: ImageBitmap,
        topLeft: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int
    ) {
        // With a null brush, createPaint sets the paint to black at the given alpha, and filter
        // quality is fixed at 1.
        params.canvas.drawImage(
            image,
            topLeft,
            createPaint(null, style, alpha, colorFilter, blendMode, 1)
        )
    }

    override fun drawImage(
        image: ImageBitmap,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int,
        filterQuality: Int
    ) {
        // This is the only draw that passes the caller's filterQuality through to createPaint.
        params.canvas.drawImageRect(
            image,
            srcOffset,
            srcSize,
            dstOffset,
            dstSize,
            createPaint(null, style, alpha, colorFilter, blendMode, filterQuality)
        )
    }

    /**
     * Uses strokePaint directly instead of obtainPaint, so the line is drawn with the stroke paint
     * whatever style the caller might want. The color is applied as in configurePaint. Width and
     * cap come from the arguments, while miter is fixed at 4 and join at 0. A later Stroke draw
     * through obtainPaint restores its own values.
     */
    override fun drawLine(
        color: Long,
        start: Long,
        end: Long,
        strokeWidth: Float,
        cap: Int,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: Int
    ) {
        val canvas = params.canvas
        // Creates the shared stroke paint if no Stroke draw has done so yet, and obtainPaint will
        // then reuse it.
        val paint = strokePaint ?: GraphicsUtils.newPaint().also {
            it.setStyle(1)
            strokePaint = it
        }

        val targetColor = if (alpha != 1.0f) {
            Color2.copy(Color2.alpha(color) * alpha, color)
        } else {
            color
        }
        if (!Color2.isEqual(GraphicsUtils.toColor(paint.internalPaint.color), targetColor)) {
            paint.setColor(targetColor)
        }
        if (paint.internalShader != null) {
            paint.setShader(null)
        }
        if (paint.internalColorFilter != colorFilter) {
            paint.setColorFilter(colorFilter)
        }
        if (!GraphicsUtils.blendModeEquals(paint.internalBlendMode, blendMode)) {
            paint.setBlendMode(blendMode)
        }
        val androidPaint = paint.internalPaint
        if (androidPaint.strokeWidth != strokeWidth) {
            paint.setStrokeWidth(strokeWidth)
        }
        if (androidPaint.strokeMiter != 4.0f) {
            paint.internalPaint.strokeMiter = 4.0f
        }
        if (!GraphicsUtils.strokeCapEquals(paint.getStrokeCap(), cap)) {
            paint.setStrokeCap(cap)
        }
        if (!GraphicsUtils.strokeJoinEquals(paint.getStrokeJoin(), 0)) {
            paint.setStrokeJoin(0)
        }

        if (null != null) {
            paint.internalPaint.pathEffect = null
        }

        if (!GraphicsUtils.filterQualityEquals(if (androidPaint.isFilterBitmap) 1 else 0, 1)) {
            paint.setFilterQuality(1)
        }
        canvas.drawLine(start, end, paint)
    }

    /**
     * The style picks the fill or stroke paint through configurePaint.
     */
    override fun drawPath(
        path: Path2,
        color: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int
    ) {
        params.canvas.drawPath(
            path,
            configurePaint(color, style, alpha, colorFilter, blendMode)
        )
    }

    override fun drawPath(
        path: Path2,
        brush: Brush,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int
    ) {
        // Brush path draw with filter quality fixed at 1.
        params.canvas.drawPath(
            path,
            createPaint(brush, style, alpha, colorFilter, blendMode, 1)
        )
    }
}
