/*
 * Drawing resources tied to one ValueLabelRenderer: a bitmap array that starts null and a new Path
 * created with each instance.
 */
package app.chart2;

import android.graphics.Bitmap;
import android.graphics.Path;

@SuppressWarnings("unused")
public final class DrawBuffer {

    public Bitmap[] bitmaps;

    public final ValueLabelRenderer chart;

    public final Path path;

    public DrawBuffer(ValueLabelRenderer chart) {
        this.chart = chart;
        this.path = new Path();
    }
}
