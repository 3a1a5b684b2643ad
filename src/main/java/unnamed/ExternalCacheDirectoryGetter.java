/*
 * Tells Glide's disk cache where to live: a subfolder named cacheName inside the app's external
 * cache directory, or that directory itself when cacheName is null.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

public class ExternalCacheDirectoryGetter implements DiskLruCacheFactory.CacheDirectoryGetter {
    public final Context context;
    public final String cacheName;

    public ExternalCacheDirectoryGetter(Context context, String cacheName) {
        this.context = context;
        this.cacheName = cacheName;
    }

    @Override
    public File getCacheDirectory() {
        File externalCacheDir = this.context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is not available, and that null
        // is passed on to the cache factory.
        if (externalCacheDir == null) {
            return null;
        }
        if (cacheName != null) {
            return new File(externalCacheDir, cacheName);
        }
        return externalCacheDir;
    }
}
