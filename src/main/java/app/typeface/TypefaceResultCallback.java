/*
 * Delivers a TypefaceResult in one of two ways chosen at construction, and the target's type
 * depends on the kind: a CallbackDispatcher for kind 0, otherwise a String cache key. The cache
 * key must match a key in TypefaceLoader's pending map, whose lists hold the ValueConsumers
 * waiting on that key.
 */
package app.typeface;

import app.callback.CallbackDispatcher;
import app.function.ValueConsumer;

import androidx.collection.p0_2;

import java.util.ArrayList;

// Kind 0 hands a result to a dispatcher; any other kind replays it to all pending callbacks of a cache key.
public final class TypefaceResultCallback implements ValueConsumer {

    public final Object target;
    public final int kind;

    public TypefaceResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        TypefaceResult result;
        switch (kind) {
            case 0:
                result = (TypefaceResult) o;
                // A null result is replaced by code -3 here, while the other kind forwards null as
                // it is.
                if (result == null) result = new TypefaceResult(-3);
                ((CallbackDispatcher) target).dispatchFontResult(result);
                break;
            default:
                result = (TypefaceResult) o;
                ArrayList list;
                synchronized (TypefaceLoader.lock) {
                    p0_2 pendingRequests = TypefaceLoader.pendingRequests;
                    list = (ArrayList) pendingRequests.get((String) target);
                    // No list means the key was already drained or never registered, so nothing is
                    // replayed; because the removal happens under the lock, each list is replayed
                    // at most once.
                    if (list == null) return;
                    pendingRequests.remove((String) target);
                }
                // Callbacks run after the lock is released, so none is called while it is held.
                for (int i = 0; i < list.size(); i++) {
                    ((ValueConsumer) list.get(i)).accept(result);
                }
                break;
        }
    }
}
