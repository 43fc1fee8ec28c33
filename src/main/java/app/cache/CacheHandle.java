/*
 * Pairs a FileBody with a DiskCache built from the same body, manifest, directory and protected
 * size.
 */
package app.cache;

import app.async.Manifest;
import app.io.FileBody;
import app.io.FilePath;

public final class CacheHandle {
	public final FileBody body;
	public final DiskCache cache;

	public CacheHandle(long protectedSize, Manifest manifest, FileBody body, FilePath directory) {
		this.body = body;
		cache = new DiskCache(protectedSize, manifest, body, directory);
	}
}
