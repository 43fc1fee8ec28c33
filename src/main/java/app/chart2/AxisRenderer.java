/*
 * Base renderer for a chart axis. It sets up label, grid and axis-line paints, then turns a value
 * range into evenly spaced, rounded tick values stored on the AxisConfig as entries, entryCount
 * and decimals. computeAxisMinMax first replaces the given extremes with the visible value range
 * when the chart is zoomed vertically, then hands them to computeAxisLabels.
 */
package app.chart2;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import chart.geometry.ChartMath;
import chart.geometry.ChartViewport;
import chart.geometry.PointD;
import chartconfig.AxisConfig;
import chartrender.ChartRenderer;
import transform.PointTransformer;

public abstract class AxisRenderer extends ChartRenderer {

    public final PointTransformer transformer;

    /** base axis this axis renderer works with */
    public final AxisConfig axis;

    public Paint labelPaint;

    public Paint gridPaint;

    public Paint axisLinePaint;

	public AxisRenderer(ChartViewport viewPortHandler, PointTransformer trans, AxisConfig axis) {
        super(viewPortHandler, 5);

        this.transformer = trans;
        this.axis = axis;

        // Paints are created only when a viewport is given; with a null viewport all three paint
        // fields stay null.
        if (viewPortHandler != null) {

            labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

            gridPaint = new Paint();
            gridPaint.setColor(Color.GRAY);
            gridPaint.setStrokeWidth(1f);
            gridPaint.setStyle(Paint.Style.STROKE);
            // Alpha 90 out of 255 draws the grid lines as faint gray.
            gridPaint.setAlpha(90);

            axisLinePaint = new Paint();
            axisLinePaint.setColor(Color.BLACK);
            axisLinePaint.setStrokeWidth(1f);
            axisLinePaint.setStyle(Paint.Style.STROKE);

            new Paint(Paint.ANTI_ALIAS_FLAG).setStyle(Paint.Style.STROKE);
        }
    }

    /**
     * Computes the axis values. When the chart is zoomed in, the visible range
     * of the content area replaces the given extremes.
     *
     * @param min
     * @param max
     */
    public void computeAxisMinMax(float min, float max) {

        ChartViewport viewPortHandler = (ChartViewport) viewPort;
        // A content width of 10 or less keeps the passed extremes unchanged.
        if (viewPortHandler != null && viewPortHandler.contentRect.width() > 10) {

            // Recomputes only when scaleY is above its minimum or when that minimum itself exceeds
            // 1.
            if (viewPortHandler.scaleY > viewPortHandler.minScaleY || viewPortHandler.minScaleY > 1f) {
                RectF contentRect = viewPortHandler.contentRect;

                // Pooled points are zeroed before use and returned to the pool once read.
                PointD p1 = (PointD) PointD.POOL.get();
                p1.x = 0.0;
                p1.y = 0.0;
                // Screen y grows downward, so the top-left pixel maps to the highest visible value
                // and the bottom-left pixel to the lowest; that is why max comes from p1 and min
                // from p2.
                transformer.pixelsToValue(contentRect.left, contentRect.top, p1);
                PointD p2 = (PointD) PointD.POOL.get();
                p2.x = 0.0;
                p2.y = 0.0;
                transformer.pixelsToValue(contentRect.left, contentRect.bottom, p2);
                min = (float) p2.y;
                max = (float) p1.y;
                PointD.POOL.recycle(p1);
                PointD.POOL.recycle(p2);
            }
        }

        computeAxisLabels(min, max);
    }

    /**
     * Sets up the axis values. Computes the desired number of labels between the two given extremes.
     *
     * @param yMin
     * @param yMax
     */
    public void computeAxisLabels(float yMin, float yMax) {

        int labelCount = axis.labelCount;
        double range = Math.abs(yMax - yMin);

        if (labelCount != 0 && !(range <= 0) && !Double.isInfinite(range)) {

            double rawInterval = range / labelCount;

            // Example: an interval of 70 with a magnitude of 10 has leading digit 7, which is over
            // 5, so the interval rises to 100; an interval of 30 has digit 3 and stays 30.
            double interval = ChartMath.roundSignificant(rawInterval);
            double intervalMagnitude = ChartMath.roundSignificant(Math.pow(10, (int) Math.log10(interval)));
            int intervalSigDigit = (int) (interval / intervalMagnitude);
            if (intervalSigDigit > 5) {
                interval = Math.floor(10 * intervalMagnitude);
            }

            // The first tick is the smallest multiple of interval at or above yMin and the last
            // the largest at or below yMax; e.g. yMin 3, yMax 97 and interval 20 give 20, 40, 60,
            // 80.
            double min = (interval == 0.0 ? 0.0 : Math.ceil(yMin / interval) * interval);
            double nextMin = min;

            double max;
            if (interval == 0.0) {
                max = 0.0;
            } else {
                max = Math.floor(yMax / interval) * interval;
                // step to the next representable double so the last label is included
                if (max != Double.POSITIVE_INFINITY) {
                    // Adding 0.0 turns -0.0 into +0.0, and the raw-bit step moves up for both
                    // signs: +1 for non-negative values, -1 for negative values, whose magnitude
                    // shrinks as their raw bits drop.
                    double shifted = max + 0.0;
                    max = Double.longBitsToDouble(Double.doubleToRawLongBits(shifted) + (shifted >= 0.0 ? 1L : -1L));
                }
            }

            // Counts with the same repeated addition that fills entries below, so the count and
            // the stored values advance in step.
            int valueCount = 0;
            if (interval != 0)
                for (double f = min; f <= max; f += interval)
                    ++valueCount;

            axis.entryCount = valueCount;

            // The array only grows; a longer old array is kept, and entryCount marks how many
            // leading slots are valid.
            if (axis.entries.length < valueCount) {
                axis.entries = new float[valueCount];
            }

            for (int i = 0; i < valueCount; ++i) {
                nextMin = nextMin == 0.0 ? 0.0 : nextMin; // Fix for negative zero
                axis.entries[i] = (float) nextMin;
                nextMin += interval;
            }
            // Decimals needed to show the step: interval 0.25 gives ceil(0.60) = 1, interval 0.05
            // gives ceil(1.30) = 2.
            if (interval < 1) {
                axis.decimals = ((int) Math.ceil(-Math.log10(interval)));
            } else {
                axis.decimals = 0;
            }

        } else {
            // Set up no ticks, if the range is <= 0
            axis.entries = new float[]{};
            axis.entryCount = 0;
        }
    }
}
