/*
 * Contract for writing a data object into a file under the given options, returning a boolean.
 */
package app.options;

import java.io.File;

public interface FileEncoder {
  boolean encode(Object data, File file, Options options);
}
