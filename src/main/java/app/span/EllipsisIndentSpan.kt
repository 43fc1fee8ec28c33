/*
 * Provides a leading-margin span that reserves no margin width. On the last line of a layout, and
 * only when that line is ellipsized, it shifts the canvas horizontally by the sum of the left and
 * right ellipsis offsets from helper extensions.
 */
package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import app.ui.compose.getEllipsisLeftOffset
import app.ui.compose.getEllipsisRightOffset
import config.Defaults

class EllipsisIndentSpan : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (layout == null || paint == null) return

        val line = layout.getLineForOffset(start)
        // Every line other than the final one returns here without drawing.
        if (line != layout.lineCount - 1) return

        // touches the shared defaults; the value itself is not needed here
        Defaults.settings

        if (layout.getEllipsisCount(line) <= 0) return

        val offset = layout.getEllipsisLeftOffset(line, paint) +
            layout.getEllipsisRightOffset(line, paint)
        if (offset != 0f) {
            canvas!!.translate(offset, 0f)
        }
    }
}
