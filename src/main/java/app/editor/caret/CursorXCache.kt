/*
 * Keeps the x position last computed for one caret offset and set of options, so a repeat query
 * returns the stored value without asking the layout again. getX folds the offset and two flags
 * into one integer key and compares it with cachedKey; on a miss it asks the layout for a primary
 * or secondary x.
 */
package app.editor.caret

import textlayout.TextLayout
import textlayout.TextLayoutUtils

class CursorXCache {

    var cachedX: Float = 0f
    var cachedKey: Int
    val source: Any

    constructor(cachedKey: Int, source: DeltaProvider) {
        this.cachedKey = cachedKey
        this.source = source
    }

    fun getX(offset: Int, includeEmoji: Boolean, useLeading: Boolean, isInline: Boolean): Float {
        val textLayout = source as TextLayout
        // Example: offset 10, inline, at a boundary gives key 40; offset 10, not inline, not at a
        // boundary gives 43. The boundary test runs only when includeEmoji is true.
        val key = (if (includeEmoji) {
            val line = TextLayoutUtils.findLine(textLayout.layout, offset, includeEmoji)
            val start = textLayout.layout.getLineStart(line)
            val end = textLayout.getLineEnd(line)
            offset == start || offset == end
        } else false).let { atLineBoundary ->
            // four cache slots per offset: primary or secondary position, at a line boundary or not
            offset * 4 + when {
                isInline -> if (atLineBoundary) 0 else 1
                else -> if (atLineBoundary) 2 else 3
            }
        }

        if (cachedKey == key) {
            return cachedX
        }
        val x = if (isInline) {
            textLayout.primaryX(offset, includeEmoji)
        } else {
            textLayout.secondaryX(offset, includeEmoji)
        }
        // Only calls with useLeading replace the cached key and x; other calls return x without
        // storing it.
        if (useLeading) {
            cachedKey = key
            cachedX = x
        }
        return x
    }

    suspend fun addOffset(delta: Float) {
        cachedX += (source as suspend (Float) -> Float)(delta)
    }

    constructor(layout: TextLayout) {
        source = layout
        // With -1 here, a first getX call for any non-negative offset misses the cache and
        // computes x.
        cachedKey = -1
    }
}
