/*
 * Finds character (grapheme) boundaries in a fixed text using a character BreakIterator set up
 * once in the constructor.
 */
package app.text;

import app.font.FontFileReader;

import java.text.BreakIterator;

public final class BreakIteratorSegmentFinder extends FontFileReader {
    public final BreakIterator breakIterator;

    public BreakIteratorSegmentFinder(CharSequence text) {
        BreakIterator breakIteratorInstance = BreakIterator.getCharacterInstance();
        breakIteratorInstance.setText(text.toString());
        this.breakIterator = breakIteratorInstance;
    }


    /**
     * following gives the first boundary after offset, and preceding the last one before it; each
     * returns BreakIterator.DONE when no such boundary exists.
     */
    @Override
    public final int nextEndBoundary(int offset) {
        return this.breakIterator.following(offset);
    }


    @Override
    public final int previousStartBoundary(int offset) {
        return this.breakIterator.preceding(offset);
    }
}
