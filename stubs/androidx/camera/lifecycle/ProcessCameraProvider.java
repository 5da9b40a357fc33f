// Stand-in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider (CameraX is not served by
// any registry): binds use cases to the one simulated camera until the lifecycle is destroyed or
// they are unbound.
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds use cases at once to one shared simulated camera, whatever the lifecycle state, and
 * unbinds them when the owner is destroyed.
 */
public final class ProcessCameraProvider {
  private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
  private final Camera camera = new Camera();
  private final List<UseCase> bound = new ArrayList<>();

  private ProcessCameraProvider() {}

  public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
    return Futures.immediateFuture(INSTANCE);
  }

  /**
   * The selector is ignored here, unlike CameraX, which picks the camera by it.
   */
  public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector,
      UseCase... useCases) {
    for (UseCase useCase : useCases) {
      if (!bound.contains(useCase)) {
        bound.add(useCase);
        useCase.onBind(camera);
      }
    }
    lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
      @Override
      public void onDestroy(LifecycleOwner owner) {
        for (UseCase useCase : useCases) {
          unbind(useCase);
        }
      }
    });
    return camera;
  }

  public void unbind(UseCase... useCases) {
    for (UseCase useCase : useCases) {
      if (bound.remove(useCase)) {
        useCase.onUnbind();
      }
    }
  }

  public void unbindAll() {
    for (UseCase useCase : new ArrayList<>(bound)) {
      unbind(useCase);
    }
  }

  public boolean isBound(UseCase useCase) {
    return bound.contains(useCase);
  }
}
