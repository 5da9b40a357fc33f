// Stand-in for CameraX's androidx.camera.core.ImageInfo (CameraX is not served by any registry).
package androidx.camera.core;

public interface ImageInfo {
  long getTimestamp();

  int getRotationDegrees();
}
