package app.health.ipc;

import android.os.IInterface;

/**
 * Empty IInterface subtype adding no methods; BinderHolderC implements it.
 */
public interface MarkerInterfaceA extends IInterface {
}
