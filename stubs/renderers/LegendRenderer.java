// Stand-in for a piece of MPAndroidChart (not on Maven Central), under the names the app's
// chart code uses: only the members it calls.
package renderers;

import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;

import chart.geometry.ViewPortHandler;
import components.Legend;

public class LegendRenderer {
    public final ViewPortHandler viewPortHandler;
    public ArrayList<Object> entries;
    public Paint.FontMetrics fontMetrics;
    public Path formPath;
    public Legend legend;
    public Paint labelPaint, formPaint;

    public LegendRenderer(ViewPortHandler viewPortHandler, int kind) { this.viewPortHandler = viewPortHandler; }
}
