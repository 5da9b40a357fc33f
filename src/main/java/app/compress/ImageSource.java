package app.compress;

import java.io.IOException;
import java.io.InputStream;

/**
 * One image to compress: its bytes, and its file path when it has one (null for content URIs).
 */
public interface ImageSource {

    InputStream open() throws IOException;

    String getPath();
}
