// Stand-in for CameraX's androidx.camera.core.Preview (CameraX is not served by any registry):
// keeps the surface provider it is given; the stand-in camera draws no preview.
package androidx.camera.core;

public final class Preview extends UseCase {
  private SurfaceProvider surfaceProvider;

  private Preview() {}

  public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
    this.surfaceProvider = surfaceProvider;
  }

  public SurfaceProvider getSurfaceProvider() {
    return surfaceProvider;
  }

  public interface SurfaceProvider {}

  public static final class Builder {
    public Preview build() {
      return new Preview();
    }
  }
}
