// Stand-in for a piece of MPAndroidChart (not on Maven Central), under the names the app's
// chart code uses: only the members it calls.
package transform;

import chart.geometry.ViewPortHandler;

public class Transformer {
    public final ViewPortHandler viewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) { this.viewPortHandler = viewPortHandler; }
}
