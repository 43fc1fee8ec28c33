// Stand-in for a piece of MPAndroidChart (not on Maven Central), under the names the app's
// chart code uses: only the members it calls.
package components;

public class XAxis {
    public int labelCount, labelCountMinimum, textColor;
    public float yOffset;
    public boolean drawLabels = true, drawGridLines = true, drawAxisLine = true;
}
