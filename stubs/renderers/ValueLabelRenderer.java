// Stand-in for a piece of MPAndroidChart (not on Maven Central), under the names the app's
// chart code uses: only the members it calls.
package renderers;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.HashMap;

import animation.ChartAnimator;
import callbacks.RendererCallback;
import chart.geometry.ViewPortHandler;
import charts.Chart;

public class ValueLabelRenderer {
    public ChartAnimator animator;
    public Paint fillPaint, textPaint, strokePaint, valuePaint;
    public RendererCallback valuePointBuilder;
    public Path path, clipPath;
    public Bitmap.Config bitmapConfig;
    public float[] borderPositions, values;
    public HashMap<Object, Object> cache;
    public Chart dataProvider;

    public ValueLabelRenderer(ViewPortHandler viewPortHandler, int kind) {}
}
