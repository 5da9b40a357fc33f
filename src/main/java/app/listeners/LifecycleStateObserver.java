/*
 * Listens for lifecycle events from a LifecycleOwner; onStateChanged ends every call by throwing,
 * because throw null raises a NullPointerException.
 */
package app.listeners;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleStateObserver implements LifecycleEventObserver {
    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        throw null;
    }
}
