// Stand-in for a piece of MPAndroidChart (not on Maven Central), under the names the app's
// chart code uses: only the members it calls.
package renderers;

import chart.geometry.ViewPortHandler;
import components.YAxis2;
import transform.Transformer;

public class YAxisRenderer {
    public final YAxis2 axis;

    /**
     * Keeps only the axis, unlike MPAndroidChart's renderer.
     */
    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis2 axis, Transformer transformer) { this.axis = axis; }
}
