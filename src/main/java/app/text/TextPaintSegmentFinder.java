/*
 * Finds boundaries in a text for a given TextPaint by delegating to TextSegmentUtils, with the
 * whole text's length as the end of the searched range.
 */
package app.text;

import app.font.FontFileReader;
import app.platform.TextSegmentUtils;

import android.text.TextPaint;

public final class TextPaintSegmentFinder extends FontFileReader {
    public final CharSequence sequence;
    public final TextPaint paint;

    public TextPaintSegmentFinder(CharSequence inputText, TextPaint paint) {
        this.sequence = inputText;
        this.paint = paint;
    }


    /**
     * Length is read on each call, so the search range follows the sequence's current length.
     */
    @Override
    public final int nextEndBoundary(int offset) {
        CharSequence charSequence = this.sequence;
        return TextSegmentUtils.following(this.paint, charSequence, charSequence.length(), offset);
    }


    @Override
    public final int previousStartBoundary(int offset) {
        CharSequence charSequence = this.sequence;
        return TextSegmentUtils.preceding(this.paint, charSequence, charSequence.length(), offset);
    }
}
