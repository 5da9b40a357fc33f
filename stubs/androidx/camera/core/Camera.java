// Stand-in for CameraX's androidx.camera.core.Camera (CameraX is not served by any registry): the
// one simulated camera.
package androidx.camera.core;

public final class Camera {
  private final CameraControl cameraControl = new CameraControl();

  public CameraControl getCameraControl() {
    return cameraControl;
  }
}
