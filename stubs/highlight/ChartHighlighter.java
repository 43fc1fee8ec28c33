// Stand-in for a piece of MPAndroidChart (not on Maven Central), under the names the app's
// chart code uses: only the members it calls.
package highlight;

import java.util.ArrayList;

import charts.Chart;

public class ChartHighlighter {
    public ArrayList<Object> indices;
    public Chart chart;
}
