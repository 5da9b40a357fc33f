// Stand-in for CameraX's androidx.camera.core.CameraControl (CameraX is not served by any
// registry): keeps the torch state it is set to.
package androidx.camera.core;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class CameraControl {
  private volatile boolean torchOn;

  CameraControl() {}

  public ListenableFuture<Void> enableTorch(boolean torch) {
    torchOn = torch;
    return Futures.immediateFuture(null);
  }

  public boolean isTorchOn() {
    return torchOn;
  }
}
