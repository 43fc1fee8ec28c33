/*
 * Four boundary queries that SegmentFinderBridge forwards from android.text.SegmentFinder.
 */
package app.text;

public interface SegmentBoundaries {

    int previousStartBoundary(int offset);

    int nextEndBoundary(int offset);

    int nextStartBoundary(int offset);

    int previousEndBoundary(int offset);
}
