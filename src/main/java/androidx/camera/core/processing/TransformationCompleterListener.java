/*
 * One object that serves two roles, with the meaning of its two fields depending on which
 * interface method runs. As a TransformationInfoListener, it forwards updates to a
 * DefaultSurfaceProcessor for a SurfaceRequest. As a Resolver, it starts an InternalImageProcessor
 * request.
 */
package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;
import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class TransformationCompleterListener implements SurfaceRequest.TransformationInfoListener, CallbackToFutureAdapter.Resolver {
    public final Object processor;
    public final Object request;

    /**
     * The constructor checks no types; the caller must pass objects that match the role in which
     * the instance will be used.
     */
    public TransformationCompleterListener(Object obj, Object obj2) {
        this.processor = obj;
        this.request = obj2;
    }

    @Override // androidx.camera.core.SurfaceRequest.TransformationInfoListener
    public void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        // This role requires processor to be a DefaultSurfaceProcessor and request to be a
        // SurfaceRequest. The transformation info that arrives is passed along with them.
        DefaultSurfaceProcessor.f((DefaultSurfaceProcessor) this.processor, (SurfaceRequest) this.request, transformationInfo);
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // This role requires processor to be an InternalImageProcessor and request to be an
        // ImageProcessor.Request.
        return InternalImageProcessor.a((InternalImageProcessor) this.processor, (ImageProcessor.Request) this.request, completer);
    }
}
