/*
 * Decoder contract: handles says whether a source can be decoded under the options, and decode
 * builds a Resource of the requested size.
 */
package app.options;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface Decoder2 {
  boolean handles(Object obj, Options options) throws IOException;
  Resource decode(Object obj, int width, int height, Options options) throws IOException;
}
