/*
 * A Runnable that performs one surface-processing task on a single stored target, which is chosen
 * by kind. The tasks are declining a surface request, two DefaultSurfaceProcessor steps, closing a
 * SurfaceOutput and a SurfaceProcessorNode step.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class SurfaceTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                ((SurfaceRequest) target).willNotProvideSurface();
                return;
            case 1:
                DefaultSurfaceProcessor.c((DefaultSurfaceProcessor) target);
                return;
            case 2:
                // For kind 2 the target is a Completer, not a processor.
                DefaultSurfaceProcessor.k((CallbackToFutureAdapter.Completer) target);
                return;
            case 3:
                ((SurfaceOutput) target).close();
                return;
            // Any kind above 3 falls through to here, so the target must then be a
            // SurfaceProcessorNode.
            default:
                SurfaceProcessorNode.c((SurfaceProcessorNode) target);
                return;
        }
    }

    public SurfaceTaskRunnable(Object obj, int i) {
        kind = i;
        target = obj;
    }
}
