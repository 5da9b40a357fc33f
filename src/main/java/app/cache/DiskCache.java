/*
 * Key-addressed disk store that writes an entry through a helper and returns its file.
 */
package app.cache;

import app.callback.KeyEventHelper;
import app.options.Key;

import java.io.File;

public interface DiskCache {
    void write(Key key, KeyEventHelper keyEventHelper);

    File getFile(Key key);
}
