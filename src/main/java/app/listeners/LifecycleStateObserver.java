package app.listeners;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.k_2;
import androidx.lifecycle.q_2;

public final class LifecycleStateObserver implements LifecycleEventObserver {
    @Override
    public final void f(q_2 owner, k_2 event) {
        throw null;
    }
}
