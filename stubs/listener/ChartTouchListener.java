// Stand-in for a piece of MPAndroidChart (not on Maven Central), under the names the app's
// chart code uses: only the members it calls.
package listener;

import android.graphics.Matrix;
import android.view.GestureDetector;

import chart.geometry.PointF;
import charts.Chart;

public class ChartTouchListener extends GestureDetector.SimpleOnGestureListener {
    public int touchMode;
    public Chart chart;
    public GestureDetector gestureDetector;
    public Matrix touchMatrix, savedMatrix;
    public PointF touchPointDown, touchPointCenter, touchStartPoint, touchEndPoint;
    public float savedXDist, savedYDist, savedDist, dragTriggerDist, minScaleDist;
    public long lastTapTime;
}
