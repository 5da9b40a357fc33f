/*
 * Builds KeyEventHelper pools over an androidx SynchronizedPool of the given size, all sharing one
 * static AppComponents default.
 */
package app.ui.pool;

import androidx.core.util.Pools;

import app.callback.KeyEventHelper;
import app.compat.AppComponents;

public abstract class PoolFactory {
    public static final AppComponents defaultFactory = new AppComponents(1);

    public static KeyEventHelper createPool(int size, InstanceFactory factory) {
        return new KeyEventHelper(new Pools.SynchronizedPool<>(size), 2, factory, defaultFactory);
    }
}
