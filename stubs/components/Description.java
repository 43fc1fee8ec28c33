// Stand-in for a piece of MPAndroidChart (not on Maven Central), under the names the app's
// chart code uses: only the members it calls.
package components;

import android.graphics.Paint;

public class Description {
    /**
     * These start null here, while MPAndroidChart's Description starts with the text "Description
     * Label", aligned right.
     */
    public String text;
    public Paint.Align textAlign;
    public float xOffset;
    public boolean isEnabled = true;
}
