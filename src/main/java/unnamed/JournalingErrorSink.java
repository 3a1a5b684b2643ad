/*
 * A Sink wrapper for a DiskLruCache; when ErrorAwareSink reports a write failure, it sets the
 * cache's hasJournalErrors flag.
 */
package unnamed;

import java.io.IOException;

import okhttp3.internal.cache.DiskLruCache;

import okio.Sink;

public class JournalingErrorSink extends ErrorAwareSink {
    public final DiskLruCache cache;

    public JournalingErrorSink(DiskLruCache cache, Sink sink) {
        super(sink);
        this.cache = cache;
    }

    @Override
    public void onWriteError(IOException e) {
        cache.hasJournalErrors = true;
    }
}
