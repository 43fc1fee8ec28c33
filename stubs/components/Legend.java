// Stand-in for a piece of MPAndroidChart (not on Maven Central), under the names the app's
// chart code uses: only the members it calls.
package components;

import java.util.ArrayList;

public class Legend {
    public Object[] entries;
    public int horizontalAlignment, verticalAlignment, orientation, drawInside, direction;
    /**
     * These sizes all start at 0 here, while MPAndroidChart's Legend starts with nonzero defaults
     * such as a form size of 8.
     */
    public float formSize, formLineWidth, xEntrySpace, yEntrySpace, formToTextSpace, textSize, xOffset, yOffset,
            textPadding, stackSpace, formPadding;
    public ArrayList<Object> calculatedLabelNames, calculatedLabelSizes, calculatedLineSizes;
}
