/*
 * Trims a Glide DiskLruCache to its size limit and rebuilds its journal when needed, holding the
 * cache's lock throughout.
 */
package unnamed;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.util.concurrent.Callable;

public class DiskLruCacheTrimTask implements Callable<Void> {
  public final DiskLruCache diskLruCache;

  public DiskLruCacheTrimTask( DiskLruCache cache ){
    diskLruCache = cache;
  }

  @Override public Void call() throws Exception {
    synchronized (diskLruCache) {
      // A null journal writer means nothing is trimmed.
      if (diskLruCache.journalWriter == null) {
        return null; // Closed.
      }
      diskLruCache.trimToSize();
      if (diskLruCache.journalRebuildRequired()) {
        diskLruCache.rebuildJournal();
        // Reset after the rebuild so journalRebuildRequired stays false until new redundant
        // operations build up.
        diskLruCache.redundantOpCount = 0;
      }
    }
    return null;
  }
}
