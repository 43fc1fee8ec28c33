/*
 * Draws value labels above line-chart points. drawData does nothing unless the entry count is
 * below the maximum visible count times the horizontal zoom. For each visible data set it asks the
 * RendererCallback for the visible index range and fills the transformer's shared buffer with x
 * and y pairs. It maps those pairs to pixels through the value, touch and offset matrices, then
 * draws the formatted y value at each point inside the content area.
 */
package app.chart2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import bounds.RendererCallback;
import chart.geometry.ChartMath;
import chart.geometry.ChartViewport;
import chart.geometry.PointF;
import chartapi.ChartProvider;
import chartdata.ChartEntry;
import chartdata.LineSeries;
import charts.DataChart;
import charts.GridChart;
import charts.LineValuesChart;
import formatter.ValueFormatter2;
import transform.PointTransformer;

public final class ValueLabelRenderer extends DataRenderer{

    public WeakReference chartRef;
    public RendererCallback valuePointBuilder;

    public Bitmap.Config bitmapConfig;

    public Canvas canvas;

    public Paint valuePaint;

    public Path path;

    public Path clipPath;

    public float[] values;

    public float[] positions;

    public ChartProvider dataProvider;

	public HashMap cache;

    public ValueLabelRenderer(Object viewPortHandler, int kind) {
        super(viewPortHandler, kind);
    }

	@Override
	public void drawData(Canvas c) {
		ChartProvider rendererData = dataProvider;
		DataChart dataChart = (DataChart) rendererData;
		float dataSetCount = dataChart.getData().getEntryCount();
		float maxVisibleCount = ((GridChart) dataChart).getMaxVisibleCount();
        ChartViewport viewPortHandler = (ChartViewport) viewPort;
		// Example: 300 entries with a maximum visible count of 100 draw labels only once scaleX is
		// above 3.
		if (dataSetCount < maxVisibleCount * viewPortHandler.scaleX) {
			ArrayList dataSets = ((LineValuesChart) rendererData).getLineData().dataSets;
			for (int i = 0; i < dataSets.size(); ++i) {
				LineSeries dataSet = (LineSeries) dataSets.get(i);
				if (!dataSet.visible || (!dataSet.drawValues && !dataSet.drawIcons) || dataSet.entries.size() < 1)
					continue;
				// fillPaint is shared by every data set, so its typeface and text size are set
				// again for each set.
				Paint paint = fillPaint;
				paint.setTypeface(null);
				paint.setTextSize(dataSet.valueTextSize);
				PointTransformer trans = ((GridChart) rendererData).getTransformer(dataSet.axisDependency);
				// Labels are drawn 1.75 circle radii above the point, halved without circles;
				// radius 4 gives 7 px, or 3 px with circles off because of integer division.
				int textHeight = (int) (dataSet.circleRadius * 1.75f);

				if (!dataSet.drawCircles) {
					textHeight /= 2;
				}

				RendererCallback drawer = valuePointBuilder;
				drawer.update(rendererData, dataSet);

				// collect the x/y values of the visible entries and map them to pixels
				int min = drawer.min;
				// Two floats for each entry in the inclusive range min to max; e.g. min 10 and max
				// 14 give 10 floats.
				int count = ((int) ((drawer.max - min) * 1.0f) + 1) * 2;
				// The buffer belongs to the transformer and is reallocated only when its length
				// differs; otherwise the old contents are overwritten.
				if (((float[]) trans.pointBuffer).length != count) {
					trans.pointBuffer = new float[count];
				}
				float[] positions = (float[]) trans.pointBuffer;
				for (int j = 0; j < count; j += 2) {
					ChartEntry entry = dataSet.entryAt(j / 2 + min);
					if (entry != null) {
						positions[j] = entry.x;
						positions[j + 1] = entry.y * 1.0f;
					} else {
						// A missing entry is stored as (0, 0), so each pair stays at the slot for
						// its index.
						positions[j] = 0.0f;
						positions[j + 1] = 0.0f;
					}
				}
				// postConcat appends, so the value matrix applies first, then the touch matrix,
				// and the offset matrix last.
				Matrix combined = (Matrix) trans.combinedMatrix;
				combined.set((Matrix) trans.valueMatrix);
				combined.postConcat(((ChartViewport) trans.viewPortRef).touchMatrix);
				combined.postConcat((Matrix) trans.offsetMatrix);
				combined.mapPoints(positions);

				ValueFormatter2 formatter = dataSet.valueFormatter;
				if (formatter == null) {
					formatter = ChartMath.defaultFormatter;
				}

				PointF iconsOffset = (PointF) PointF.POOL.get();
				PointF offset = dataSet.iconsOffset;
				float offsetX = iconsOffset.x = offset.x;
				iconsOffset.y = offset.y;
				iconsOffset.x = ChartMath.toPixels(offsetX);
				iconsOffset.y = ChartMath.toPixels(iconsOffset.y);
				
				for(int j = 0; j < positions.length; j += 2) {
					float x = positions[j];
                    float y = positions[j + 1];
                    // The first point past the right edge ends this set's loop, while points left
                    // of the left edge are only skipped.
                    if (!viewPortHandler.isInBoundsRight(x))
                        break;

                    if (!viewPortHandler.isInBoundsLeft(x))
						continue;
                    RectF rectf = viewPortHandler.contentRect;

                    // The raw y is checked against the top edge, but y truncated to two decimals
                    // (12.348 becomes 12.34) is checked against the bottom edge.
                    float roundOff = (int) (y * 100) / 100f;
					if (!(rectf.top <= y && rectf.bottom >= roundOff)) {
						continue;
					}

                    int index = j / 2;
					// index counts from the start of the buffer, so the drawer's min is added back
					// to get the entry's index in the data set.
					ChartEntry e = dataSet.entryAt(drawer.min + index);

                    if (dataSet.drawValues) {
						String val = formatter.format(e.y);
						ArrayList colors = dataSet.valueColors;

                        // Colours cycle by index; with 3 colours, index 4 uses colour 1.
                        paint.setColor(((Integer) colors.get(index % colors.size())).intValue());
                        c.drawText(val, x, y - textHeight, paint);
					}
				}
				PointF.POOL.recycle(iconsOffset);

			}
		}
	}
}
