/*
 * Wraps one Kotlin Function1 so that it can act both as a camera-future AsyncFunction and as a
 * DataCallback. Each interface method forwards the same function, together with its input, to a
 * static helper.
 */
package androidx.camera.lifecycle;

import androidx.activity.result.ActivityResult;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

import callback.DataCallback;

import com.google.chip.chiptool.attestation.AttestationAppLauncher;
import com.google.common.util.concurrent.ListenableFuture;

import kotlin.jvm.functions.Function1;

public final class ProviderCallback implements AsyncFunction, DataCallback {
    public final Function1 function;

    public ProviderCallback(Function1 function1) {
        this.function = function1;
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public ListenableFuture apply(Object obj) {
        // The input value and the function are passed to ProcessCameraProvider, and the
        // ListenableFuture it returns is passed back unchanged.
        return ProcessCameraProvider.a(this.function, obj);
    }

    @Override // callback.DataCallback
    public void onData(Object obj) {
        // The data must be an ActivityResult, or the cast fails.
        AttestationAppLauncher.a(this.function, (ActivityResult) obj);
    }
}
