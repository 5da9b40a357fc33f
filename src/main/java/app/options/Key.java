/*
 * Cache-key contract: implementations define equality and hashing, and write their identity into a
 * disk-cache digest; Options encodes option keys with CHARSET.
 */
package app.options;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
  Charset CHARSET = Charset.forName("UTF-8");

  @Override
  boolean equals(Object o);

  @Override
  int hashCode();

  void updateDiskCacheKey(MessageDigest messageDigest);
}
