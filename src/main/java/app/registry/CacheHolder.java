/*
 * Holds one instance, built when the class initializes, exposing a public mutable HashMap.
 */
package app.registry;

import java.util.HashMap;

public final class CacheHolder
{
    public static final CacheHolder instance;
    public HashMap cache;

    static
    {
        final CacheHolder cacheHolder = new CacheHolder();
        cacheHolder.cache = new HashMap();
        instance = cacheHolder;
    }
}
