package app.options;

import com.bumptech.glide.load.ImageHeaderParser;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** Interface for parsing image type and orientation from image header data. */
public interface ImageTypeParser {
  /** Parses the type of the image from the headers in the given stream. */
  ImageHeaderParser.ImageType getType(InputStream is) throws IOException;

  /**
   * Parses the type of the image from the given buffer containing all or some initial portion of
   * image data.
   *
   * @param byteBuffer A {@link
   *     ByteBuffer} containing the full image or some initial portion of the image header.
   */
  ImageHeaderParser.ImageType getType(ByteBuffer byteBuffer) throws IOException;

  /** Returns the orientation for the image read from the given stream. */
  int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException;

  /**
   * Same as the stream overload, but reads from a buffer. byteArrayPool supplies any temporary
   * byte arrays the parser borrows while reading.
   */
  int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool)
    throws IOException;
}
