/*
 * Draws legend markers. drawLegendForm draws one entry's shape at a given position, using the
 * LegendConfig's form, size and line width wherever the entry leaves its own unset, and restores
 * the canvas save level afterwards.
 */
package app.chart2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;

import chart.geometry.ChartMath;
import chartconfig.LegendConfig;
import chartconfig.LegendItem;
import chartrender.ChartRenderer;
import util.ShapeUtils;

public final class LegendRenderer extends ChartRenderer {

    /**
     * 범례의 paint
     */
    public Paint labelPaint;

    /**
     * 범례의 경우 그릴 paint
     */
    public Paint formPaint;

    public LegendConfig legend;
    public ArrayList entries;
    public Paint.FontMetrics fontMetrics;
    public Path formPath;

    public void drawLegendForm(Canvas c, float formX, float formY, LegendItem entry, LegendConfig legend) {

        int formColor = entry.formColor;
        // these color values mean no form is drawn
        if (formColor == 1122868 ||
                formColor == 1122867 ||
                formColor == 0)
            return;
        int formshape= entry.form;
        int save = c.save();
        // Form value 3 on an entry means it uses the legend-wide form.
        formshape = formshape == 3
                ? legend.form
                : formshape;
        formPaint.setColor(entry.formColor);
        float r1 = entry.formSize;
        // A NaN size or line width marks a per-entry value as unset, and the legend default
        // replaces it.
        if(Float.isNaN(r1))
        	r1 = legend.formSize;

        // r is the marker's full width, so circles use r/2 as radius and are shifted right by r/2
        // to put their left edge at formX.
        float r = ChartMath.toPixels(r1);
        float lineWidth1 = entry.formLineWidth;

        if(Float.isNaN(lineWidth1))
        	lineWidth1 = legend.formLineWidth;
        // Ordinals 2 and 4 draw a filled circle, 3 a filled square centred vertically on formY,
        // and 5 a stroked horizontal line of length r; any other ordinal draws nothing.
        switch (ShapeUtils.ordinal(formshape)) {
            case 2:
                formPaint.setStyle(Paint.Style.FILL);
                c.drawCircle(formX + r / 2f, formY, r / 2f, formPaint);
                break;
            case 4:
                formPaint.setStyle(Paint.Style.FILL);
                c.drawCircle(formX + r / 2f, formY, r / 2f, formPaint);
                break;
            case 3:
                formPaint.setStyle(Paint.Style.FILL);
                c.drawRect(formX, formY - r / 2f, formX + r, formY + r / 2f, formPaint);
                break;
            case 5:
                float lineWidth = ChartMath.toPixels(lineWidth1);

                formPaint.setStyle(Paint.Style.STROKE);
                formPaint.setStrokeWidth(lineWidth);
                // formPaint is a field reused across calls, so any path effect from an earlier use
                // is cleared first.
                formPaint.setPathEffect(null);

                // formPath is also reused, so it is reset before the new line is added.
                formPath.reset();
                formPath.moveTo(formX, formY);
                formPath.lineTo(formX + r, formY);

                c.drawPath(formPath, formPaint);
                break;
        }
        // Restores to the level saved above; the early return for no-form colours happens before
        // save, so it skips both.
        c.restoreToCount(save);
    }

	public LegendRenderer(Object viewPortHandler, int kind) {
        super(viewPortHandler, kind);
    }
}
