// Stand-in for CameraX's androidx.camera.core.ImageProxy (CameraX is not served by any registry):
// one frame of the simulated camera, as a bitmap.
package androidx.camera.core;

import android.graphics.Bitmap;

public interface ImageProxy extends AutoCloseable {
  int getWidth();

  int getHeight();

  ImageInfo getImageInfo();

  Bitmap toBitmap();

  @Override
  void close();
}
