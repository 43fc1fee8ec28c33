/*
 * Collects AutoCloseable objects under a lock, and closes any object added after the closed flag
 * is set instead of storing it; closeQuietly closes a nullable object and rethrows any Exception
 * from close wrapped in a RuntimeException.
 */
package app.coroutines

public class CloseableRegistry {
    /**
     * Volatile so that the unlocked read in addCloseable sees a write made on another thread.
     */
    @Volatile
    public var closed = false
    public val lock = Any()
    public val closeables = mutableMapOf<String, AutoCloseable>()
    public val closeableSet = mutableSetOf<AutoCloseable>()

    public fun addCloseable(closeable: AutoCloseable) {
        // Already closed: close the new object right away instead of keeping it.
        if (closed) {
            closeQuietly(closeable)
            return
        }
        synchronized(lock) {
            closeableSet.add(closeable)
        }
    }

    public companion object {
        @JvmStatic
        public fun closeQuietly(closeable: AutoCloseable?) {
            try {
                closeable?.close()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}
