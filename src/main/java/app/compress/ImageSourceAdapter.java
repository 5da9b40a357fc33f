package app.compress;

import java.io.IOException;
import java.io.InputStream;

/**
 * Keeps the stream that open() last returned, so that close() can release it after compression.
 */
public abstract class ImageSourceAdapter implements ImageSource {

    private InputStream stream;

    public abstract InputStream openInternal() throws IOException;

    @Override
    public InputStream open() throws IOException {
        close();
        stream = openInternal();
        return stream;
    }

    public void close() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
            stream = null;
        }
    }
}
