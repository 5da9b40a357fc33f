package app.registry;

import java.util.HashMap;

public final class CacheHolder
{
    public static final CacheHolder INSTANCE;
    public HashMap cache;

    static
    {
        final CacheHolder cacheHolder = new CacheHolder();
        cacheHolder.cache = new HashMap();
        INSTANCE = cacheHolder;
    }
}
