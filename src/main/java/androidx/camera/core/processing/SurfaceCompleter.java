/*
 * A Resolver that starts a surface future on one of two targets. Kind 0 treats the target as a
 * SurfaceEdge.SettableSurface, and any other kind treats it as a SurfaceOutputImpl.
 */
package androidx.camera.core.processing;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class SurfaceCompleter implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final Object target;

    public SurfaceCompleter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The target is cast on each call, so it must match the kind or ClassCastException is
        // thrown.
        switch (this.kind) {
            case 0:
                return SurfaceEdge.SettableSurface.e((SurfaceEdge.SettableSurface) this.target, completer);
            default:
                return SurfaceOutputImpl.c((SurfaceOutputImpl) this.target, completer);
        }
    }
}
