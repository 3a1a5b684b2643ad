/*
 * Cache directory getter for Glide's disk cache: it returns the app cache directory or a named
 * subdirectory of it.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

public class SubdirCacheDirectoryGetter implements DiskLruCacheFactory.CacheDirectoryGetter {

    public final Context context;
    public final String cacheSubdir;

    public SubdirCacheDirectoryGetter(Context context, String cacheSubdir) {
        this.context = context;
        this.cacheSubdir = cacheSubdir;
    }

    @Override
    public File getCacheDirectory() {
        File cacheDir = context.getCacheDir();
        // No cache directory means no location, so null is returned.
        if (cacheDir == null) {
            return null;
        }
        // With cacheSubdir "images", the result is the child "images" under the app cache dir; a
        // null subdir uses the cache dir itself.
        if (cacheSubdir != null) {
            return new File(cacheDir, cacheSubdir);
        }
        return cacheDir;
    }
}
