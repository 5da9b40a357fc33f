package app.compress;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An image on local storage, given as a path (kind 1) or as a File (kind 0).
 */
public final class LocalImageSource extends ImageSourceAdapter {

    public final int kind;
    private final String path;

    public LocalImageSource(String path, int kind) {
        this.kind = kind;
        this.path = path;
    }

    public LocalImageSource(File file, int kind) {
        this.kind = kind;
        this.path = file.getAbsolutePath();
    }

    @Override
    public InputStream openInternal() throws IOException {
        return new FileInputStream(path);
    }

    @Override
    public String getPath() {
        return path;
    }
}
