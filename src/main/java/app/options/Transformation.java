/*
 * A Key that also resizes a resource to an output width and height, so the transformation takes
 * part in cache keys.
 */
package app.options;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation extends Key {
  public Resource transform(Context context, Resource resource, int outWidth, int outHeight);
}
