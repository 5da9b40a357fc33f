package app.health.ipc;

import android.os.IInterface;

/**
 * Binder interface reporting an outcome through argument-free onSuccess or onFailure.
 */
public interface SuccessCallbackB extends IInterface {
    void onSuccess();

    void onFailure();
}
