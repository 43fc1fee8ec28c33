/*
 * Provides a replacement span that reserves zero width and draws nothing, while keeping the line
 * height of the paint's font. getSize marks the span as laid out and copies the paint's integer
 * font metrics into the line metrics. getAscent and getWidth throw IllegalStateException until
 * getSize has run at least once.
 */
package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil

class PlaceholderSpan : ReplacementSpan() {

    private var width = 0
    private var ascent = 0
    private var laidOut = false

    lateinit var fontMetrics: Paint.FontMetricsInt

    fun getAscent(): Int {
        check(laidOut) { "PlaceholderSpan is not laid out yet." }
        return ascent
    }

    fun getWidth(): Int {
        check(laidOut) { "PlaceholderSpan is not laid out yet." }
        return width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        laidOut = true

        paint.textSize
        fontMetrics = paint.fontMetricsInt
        // Throws IllegalArgumentException when the font's descent is not below its ascent.
        require(fontMetrics.descent > fontMetrics.ascent) { "Invalid fontMetrics: line height can not be negative." }

        width = ceil(0f).toInt()
        ascent = ceil(0f).toInt()
        if (fm != null) {
            fm.ascent = fontMetrics.ascent
            fm.descent = fontMetrics.descent
            fm.leading = fontMetrics.leading
            // Because ascent is always 0 here, this only clamps a positive ascent to 0; a typical
            // ascent such as -10 is left as it is.
            if (fm.ascent > -ascent) fm.ascent = -ascent
            fm.top = fontMetrics.top.coerceAtMost(fm.ascent)
            fm.bottom = fontMetrics.bottom.coerceAtLeast(fm.descent)
        }
        return width
    }
}
