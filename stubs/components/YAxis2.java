// Stand-in for a piece of MPAndroidChart (not on Maven Central), under the names the app's
// chart code uses: only the members it calls. Side 1 is left, 2 right.
package components;

public class YAxis2 {
    public final int side;
    public int textColor;
    public boolean isEnabled = true, drawLabels = true, drawGridLines = true, drawAxisLine = true;

    public YAxis2(int side) { this.side = side; }
}
