// Stand-in for a piece of MPAndroidChart (not on Maven Central), under the names the app's
// chart code uses: only the members it calls.
package animation;

/**
 * Holds no animation phases, unlike MPAndroidChart's ChartAnimator.
 */
public class ChartAnimator {
}
