/*
 * Adapts a SegmentBoundaries to Android's SegmentFinder by forwarding each of the four boundary
 * queries unchanged. Results, including any no-boundary value, pass straight through, so
 * implementations must follow SegmentFinder's conventions.
 */
package app.text;

import android.text.SegmentFinder;

public final class SegmentFinderBridge extends SegmentFinder {

    public final SegmentBoundaries boundaries;

    public SegmentFinderBridge(SegmentBoundaries boundaries) {
        this.boundaries = boundaries;
    }


    public final int nextEndBoundary(final int offset) {
        return this.boundaries.nextEndBoundary(offset);
    }


    public final int nextStartBoundary(final int offset) {
        return this.boundaries.nextStartBoundary(offset);
    }


    public final int previousEndBoundary(final int offset) {
        return this.boundaries.previousEndBoundary(offset);
    }


    public final int previousStartBoundary(final int offset) {
        return this.boundaries.previousStartBoundary(offset);
    }
}
