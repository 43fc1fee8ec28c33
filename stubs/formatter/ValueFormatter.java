// Stand-in for a piece of MPAndroidChart (not on Maven Central), under the names the app's
// chart code uses: only the members it calls. Digits after the point.
package formatter;

public class ValueFormatter {
    public final int digits;

    public ValueFormatter(int digits) { this.digits = digits; }
}
