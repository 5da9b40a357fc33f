package app.health.ipc;

import android.os.IBinder;

/**
 * Minimal IInterface holder whose asBinder returns the stored remote binder.
 */
public final class BinderHolderB implements MarkerInterfaceC {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
