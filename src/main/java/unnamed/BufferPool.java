/*
 * Keeps a process-wide free list of buffers for reuse, each counted as 8192 bytes. obtain pops the
 * list head under the class lock, or allocates a new buffer when the list is empty. recycle pushes
 * an unlinked, unshared buffer back with its positions reset, unless that would take the pool past
 * its limit.
 */
package unnamed;

public final class BufferPool {
    /**
     * The maximum number of bytes to pool.
     */
    private static final long MAX_POOL_SIZE = 64 * 1024;

    /**
     * Total number of bytes currently pooled.
     */
    public static long poolSize;
    /**
     * Singly-linked list of segments.
     */
    public static PooledBuffer head;

    public static PooledBuffer obtain() {
        synchronized (BufferPool.class) {
            if (head != null) {
                PooledBuffer result = head;
                head = result.next;
                result.next = null;
                poolSize -= 8192L;
                return result;
            }
        }
        return new PooledBuffer();
    }

    public static void recycle(PooledBuffer segment) {
        if (segment.next != null || segment.prev != null) throw new IllegalArgumentException();
        if (segment.shared) return;
        synchronized (BufferPool.class) {
            // With a 65536-byte limit the pool holds at most eight buffers, and a ninth is simply
            // not kept.
            if (poolSize + 8192L > MAX_POOL_SIZE) return;
            poolSize += 8192L;
            segment.next = head;
            segment.limit = segment.pos = 0;
            head = segment;
        }
    }
}
