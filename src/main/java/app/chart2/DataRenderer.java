/*
 * Abstract base for renderers that draw chart data; it holds three paints and a ChartAnimation
 * reference for subclasses, and each subclass supplies drawData.
 */
package app.chart2;

import android.graphics.Canvas;
import android.graphics.Paint;

import animation.ChartAnimation;
import chartrender.ChartRenderer;

public abstract class DataRenderer extends ChartRenderer {

    public ChartAnimation chartData;

    public Paint strokePaint;

    public Paint textPaint;

    /**
     * paint used for the value labels
     */
    public Paint fillPaint;

    public abstract void drawData(Canvas c);

    /**
     * Passes the viewport and kind unchanged to ChartRenderer.
     */
    public DataRenderer(Object viewPortHandler, int kind) {
        super(viewPortHandler, kind);
    }

}
