package app.options;

import com.bumptech.glide.load.EncodeStrategy;

/**
 * An interface for writing data from a resource to some persistent data store (i.e. a local File
 * cache).
 */
public interface EncoderProvider extends FileEncoder {
  /**
   * Returns the {@link EncodeStrategy} to use for the given options.
   *
   * @param options The {@link Options} to apply.
   */
  EncodeStrategy getEncoder(Options options);
}
