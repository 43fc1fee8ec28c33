// Stand-in for a piece of MPAndroidChart (not on Maven Central), under the names the app's
// chart code uses: only the members it calls.
package renderers;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import chart.geometry.ViewPortHandler;
import components.XAxis;
import transform.Transformer;

public class XAxisRenderer {
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path linePath;
    public float[] pointBuffer, pointBuffer2;
    public RectF clipRect;
    public XAxis xAxis;

    /**
     * Keeps only the axis, while MPAndroidChart's XAxisRenderer also keeps the view port handler
     * and transformer.
     */
    public XAxisRenderer(ViewPortHandler viewPortHandler, Transformer transformer, XAxis xAxis) { this.xAxis = xAxis; }
}
