// Stand-in for a piece of MPAndroidChart (not on Maven Central), under the names the app's
// chart code uses: only the members it calls. One line of points.
package chartdata;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.data.Entry;

public class LineSeries {
    public final List<Entry> entries;
    public List<Integer> colors = new ArrayList<>();
    public List<Integer> valueColors = new ArrayList<>();
    public boolean drawValues = true;

    public LineSeries(List<Entry> entries) { this.entries = entries; }
}
