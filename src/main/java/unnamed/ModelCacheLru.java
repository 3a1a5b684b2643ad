/*
 * LRU cache from model keys to values for a Glide ModelCache, sized by s; when an entry is
 * evicted, its key's release method is called.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.util.LruCache;

public class ModelCacheLru extends LruCache<ModelCache.ModelKey, Object> {
    public final ModelCache modelCache;

    public ModelCacheLru(ModelCache modelCache, int s) {
        super(s);
        this.modelCache = modelCache;
    }

    @Override
    public void onItemEvicted(ModelCache.ModelKey key, Object value) {
        key.release();
    }
}
