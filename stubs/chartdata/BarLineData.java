// Stand-in for a piece of MPAndroidChart (not on Maven Central), under the names the app's
// chart code uses: only the members it calls. The chart's data: its data sets.
package chartdata;

public class BarLineData {
    private final LineSeries[] sets;

    public BarLineData(LineSeries... sets) { this.sets = sets; }

    public LineSeries getDataSetByIndex(int index) { return index >= 0 && index < sets.length ? sets[index] : null; }
}
