// Stand-in for a piece of MPAndroidChart (not on Maven Central), under the names the app's
// chart code uses: only the members it calls. The chart draws its first data set as a line, scaled to the
// view, in the data set's first colour; the other settings are kept as given.
package charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import animation.ChartAnimator;
import chart.geometry.PointD;
import chart.geometry.ViewPortHandler;
import chartdata.BarLineData;
import chartdata.LineSeries;
import com.github.mikephil.charting.data.Entry;
import components.Description;
import components.Legend;
import components.XAxis;
import components.YAxis2;
import formatter.ValueFormatter;
import highlight.ChartHighlighter;
import listener.ChartTouchListener;
import renderers.LegendRenderer;
import renderers.ValueLabelRenderer;
import renderers.XAxisRenderer;
import renderers.YAxisRenderer;
import transform.Transformer;

public class Chart extends View {
    public boolean logEnabled, hardwareAccelerationEnabled, isDragDecelerationEnabled, isAutoScaleMinMaxEnabled,
            highlightFullBarEnabled, isHighlightPerDragEnabled, isScaleXEnabled, isScaleYEnabled, keepPositionOnRotation,
            isHighlightEnabled, isDoubleTapToZoomEnabled, isDrawValueAboveBarEnabled, isDrawHighlightValueEnabled,
            isDrawBarShadowEnabled, clipValuesToContent, clipDataToContent, isAutoScaleEnabled, keepPositionOnResize;
    public float dragDecelerationFrictionCoef, minOffset, extraLeftOffset, extraTopOffset, extraRightOffset,
            extraBottomOffset, maxHighlightDistance;
    public int maxVisibleCount;
    public long lastDrawTime, lastTouchTime;
    public String noDataText;
    public ValueFormatter valueFormatter;
    public ViewPortHandler viewPortHandler;
    public ArrayList<Object> indicesToHighlight;
    public ChartAnimator chartAnimator;
    public Legend legend;
    public LegendRenderer legendRenderer;
    public Paint gridBackgroundPaint, infoPaint, backgroundPaint, borderPaint;
    public YAxis2 axisLeft, axisRight;
    public Transformer leftTransformer, rightTransformer;
    public YAxisRenderer leftAxisRenderer, rightAxisRenderer;
    public XAxisRenderer xAxisRenderer;
    public ChartTouchListener touchListener;
    public ValueLabelRenderer valueLabelRenderer;
    public RectF offsetBuffer;
    public Matrix viewPortMatrix;
    public PointD pointBuffer1, pointBuffer2;
    public float[] valuePointBuffer;

    private BarLineData data;
    private XAxis xAxis;
    private Description description;
    private ChartHighlighter highlighter;
    private float visibleXRangeMinimum;
    private boolean touchEnabled, dragEnabled, scaleEnabled, pinchZoom;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4f);
    }

    public BarLineData getData() { return data; }
    public void setData(BarLineData data) { this.data = data; invalidate(); }
    public XAxis getXAxis() { return xAxis; }
    public void setXAxis(XAxis xAxis) { this.xAxis = xAxis; }
    public YAxis2 getAxisLeft() { return axisLeft; }
    public YAxis2 getAxisRight() { return axisRight; }
    public Description getDescription() { return description; }
    public void setDescription(Description description) { this.description = description; }
    public void setHighlighter(ChartHighlighter highlighter) { this.highlighter = highlighter; }
    /**
     * These setters only store flags: with no onTouchEvent here, touches never drag, scale or
     * highlight, unlike MPAndroidChart.
     */
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    /**
     * Here the minimum only widens the drawn x range: entries from x 0 to 5 with minimum 10 give
     * rangeX 10, so the line spans half the width; in MPAndroidChart it limits zooming in.
     */
    public void setVisibleXRangeMinimum(float range) { visibleXRangeMinimum = range; }

    /** The smallest x of the data, 0 without data. */
    public float getLowestVisibleX() {
        List<Entry> entries = data == null || data.getDataSetByIndex(0) == null ? null : data.getDataSetByIndex(0).entries;
        float lowest = Float.MAX_VALUE;
        if (entries != null) for (Entry e : entries) lowest = Math.min(lowest, e.getX());
        return lowest == Float.MAX_VALUE ? 0f : lowest;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LineSeries set = data == null ? null : data.getDataSetByIndex(0);
        // With no data set, or fewer than two points, nothing is drawn, whereas MPAndroidChart's
        // chart shows noDataText when it has no data.
        if (set == null || set.entries.size() < 2) return;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0f;
        for (Entry e : set.entries) {
            minX = Math.min(minX, e.getX());
            maxX = Math.max(maxX, e.getX());
            maxY = Math.max(maxY, e.getY());
        }
        // at least the visible range the app asks for, so the line grows from the left
        float rangeX = Math.max(maxX - minX, visibleXRangeMinimum - minX);
        if (rangeX <= 0f) rangeX = 1f;
        if (maxY <= 0f) maxY = 1f;
        linePaint.setColor(set.colors.isEmpty() ? 0xFF1565C0 : set.colors.get(0));
        float w = getWidth(), h = getHeight();
        Entry prev = null;
        for (Entry e : set.entries) {
            if (prev != null) {
                canvas.drawLine((prev.getX() - minX) / rangeX * w, h - prev.getY() / maxY * h,
                        (e.getX() - minX) / rangeX * w, h - e.getY() / maxY * h, linePaint);
            }
            prev = e;
        }
    }
}
