// Stand-in for a piece of MPAndroidChart (not on Maven Central), under the names the app's
// chart code uses: only the members it calls. Pixel conversions from the display metrics.
package chart.geometry;

import android.util.DisplayMetrics;

public final class Utils {
    public static int minimumFlingVelocity = 50, maximumFlingVelocity = 8000;
    public static DisplayMetrics metrics;

    public static float dpToPx(float dp) { return metrics == null ? dp : dp * metrics.density; }
}
