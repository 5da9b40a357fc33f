package app.options;

import java.security.MessageDigest;

/** Writes an {@link Option}'s key bytes and value into a disk cache key digest. */
public interface Updater {

  /** Called for each value of an {@link Options} instance while its disk cache key is built. */
  public void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
