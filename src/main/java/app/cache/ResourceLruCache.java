/*
 * Size-bounded LRU of resources that weighs each entry by the resource's own size and hands
 * evicted entries to memoryCache's listener.
 */
package app.cache;

import com.bumptech.glide.load.engine.Resource;
import app.engine.ResourceCache;
import app.lru.SizeLimitedCache;
import app.options.Key;

public final class ResourceLruCache extends SizeLimitedCache {
    public ResourceCache memoryCache;

    @Override
    public final int sizeOf(Object obj) {
        Resource resource = (Resource) obj;
        // A null value counts as 1, so every entry has a positive weight.
        if (resource == null) {
            return 1;
        }
        return resource.getSize();
    }

    @Override
    public final void onItemEvicted(Object obj, Object obj2) {
        Key key = (Key) obj;
        Resource resource = (Resource) obj2;
        ResourceCache resourceCache = this.memoryCache;
        // Nothing is released until memoryCache is set, and every release passes true.
        if (resourceCache != null && resource != null) {
            resourceCache.listener.release(resource, true);
        }
    }

    public ResourceLruCache(long j) {
        super(j);
    }
}
