// Stand-in for CameraX's androidx.camera.core.UseCase (CameraX is not served by any registry):
// a use of the camera bound to a lifecycle.
package androidx.camera.core;

public abstract class UseCase {
  private Camera camera;

  /** Called by the stand-in camera provider when the use case is bound and unbound. */
  public void onBind(Camera camera) {
    this.camera = camera;
  }

  public void onUnbind() {
    this.camera = null;
  }

  public Camera getCamera() {
    return camera;
  }
}
