/*
 * Holds the per-key state of a DiskCache entry. That state is the paths of its two clean value
 * files and their ".tmp" dirty counterparts, their lengths, and flags for readability, pending
 * removal, the active editor and open readers. snapshot() hands out a CacheSnapshot only for a
 * readable, unedited entry whose clean files all exist, and counts it in readerCount so
 * CacheSnapshot.close can carry out a deferred removal.
 */
package app.cache;

import app.io.FilePath;

import java.io.IOException;
import java.util.ArrayList;

public final class CacheEntry {

    public final DiskCache cache;

    public final String key;

    public final long[] lengths;

    public final ArrayList<FilePath> cleanFiles;

    public final ArrayList<FilePath> dirtyFiles;

    public boolean readable;

    public boolean removalPending;

    public CacheKeyer currentEditor;

    public int readerCount;

    public CacheEntry(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;

        // Every entry keeps two value files.
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList<>(2);
        this.dirtyFiles = new ArrayList<>(2);

        StringBuilder fileBuilder = new StringBuilder(key).append('.');
        // Length of "key." so each pass can cut the builder back to it; for key "abc" the files
        // are abc.0, abc.0.tmp, abc.1 and abc.1.tmp.
        int truncateTo = fileBuilder.length();
        for (int i = 0; i < 2; i++) {
            fileBuilder.append(i);
            cleanFiles.add(this.cache.directory.resolve(fileBuilder.toString()));

            fileBuilder.append(".tmp");
            dirtyFiles.add(this.cache.directory.resolve(fileBuilder.toString()));

            fileBuilder.setLength(truncateTo);
        }
    }

    /**
     * Returns null while the entry is unreadable, being edited or awaiting removal, and also after
     * removing it when a clean file is gone.
     */
    public final CacheSnapshot snapshot() {
        if (!this.readable) return null;
        if (this.currentEditor != null || this.removalPending) return null;

        ArrayList<FilePath> files = this.cleanFiles;
        int i = 0;
        for (int size = files.size(); i < size; ++i) {
            // A missing clean file makes the entry unusable, so it is dropped.
            if (!this.cache.fileSystem.exists(files.get(i))) {
                try {
                    this.cache.removeEntry(this);
                } catch (IOException ignored) {
                }

                return null;
            }
        }

        // Each snapshot counts as one reader until its close decrements this count.
        ++this.readerCount;
        return new CacheSnapshot(this.cache, this);
    }
}
