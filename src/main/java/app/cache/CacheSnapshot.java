/*
 * Read handle on a CacheEntry obtained from CacheEntry.snapshot. Closing it drops the entry's
 * reader count under the cache's lock. When the last reader leaves an entry marked removalPending,
 * closing it also removes the entry.
 */
package app.cache;

import java.io.Closeable;
import java.io.IOException;

import kotlin.Unit;
import kotlin.text.Regex;

public final class CacheSnapshot implements Closeable {

    public final DiskCache cache;

    public final CacheEntry entry;

    public boolean closed;


    public CacheSnapshot(DiskCache cache, CacheEntry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    public final void close() {
        // The closed flag makes repeated close calls no-ops, so each snapshot decrements
        // readerCount at most once.
        if (this.closed) {
            return;
        }

        this.closed = true;

        DiskCache cache = this.cache;
        synchronized (cache) {
            CacheEntry entry = this.entry;
            if (--entry.readerCount == 0 && entry.removalPending) {
                Regex legalKeyPattern = DiskCache.LEGAL_KEY_PATTERN;
                // A failed removal is ignored, as in CacheEntry.
                try {
                    cache.removeEntry(entry);
                } catch (IOException ignored) {
                }
            }
            Unit result = Unit.INSTANCE;
        }
    }
}
