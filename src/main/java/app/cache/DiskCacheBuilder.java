/*
 * Works out a protected cache size and builds a CacheHandle for the configured directory. The
 * directory must be set, or build throws IllegalStateException.
 */
package app.cache;

import android.os.StatFs;

import app.dispatch.FileLoader;
import app.io.FilePath;
import app.io.SizeLimiter;

import kotlin.ranges.RangesKt;

public final class DiskCacheBuilder {
    public FilePath directory;
    public long maxSize;
    public double maxSizeRatio;
    public long minSize;
    public FileLoader fileLoader;
    public SizeLimiter limiter;

    public final CacheHandle build() {
        final FilePath filePath = this.directory;
        if (filePath != null) {
            long protectedSize;
            // With a positive ratio, the size is that fraction of the filesystem's total bytes
            // (block count times block size), clamped into [minSize, maxSize]; e.g. ratio 0.02 of
            // a 10,000,000,000-byte volume gives 200,000,000 before clamping.
            if (this.maxSizeRatio > 0) {
                try {
                    StatFs statFs = new StatFs(filePath.toFile().getAbsolutePath());
                    protectedSize = RangesKt.coerceIn((long) (this.maxSizeRatio * statFs.getBlockCountLong() * statFs.getBlockSizeLong()), this.minSize, this.maxSize);
                } catch (Exception ignored) {
                    protectedSize = this.minSize;
                }
            } else {
                // A ratio of zero or less uses maxSize as it is.
                protectedSize = this.maxSize;
            }
            return new CacheHandle(protectedSize, this.fileLoader, this.limiter, filePath);
        } else {
            throw new IllegalStateException("directory == null".toString());
        }
    }
}
