/*
 * Holds the values set for Options, falls back to each option's default on a read, and feeds every
 * stored pair to its option's Updater when building a disk-cache key. Equality and hashing
 * delegate to the underlying map, so two instances holding the same pairs are equal and produce
 * the same cache lookups.
 */
package app.options;

import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/** A map of {@link Option}s to their set values, which are also written into the disk cache key. */
public final class Options implements Key {
  public final CachedHashCodeArrayMap<Option, Object> values = new CachedHashCodeArrayMap<>();

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
      // Pairs are fed in the map's index order, and the resulting digest depends on that order.
      for (int i = 0; i < this.values.size(); i++) {
          Option option = (Option) this.values.keyAt(i);
          Object value = this.values.valueAt(i);
          Updater updater = option.updater;
          // The key's UTF-8 bytes are encoded once and kept on the Option for later digests.
          if (option.keyBytes == null) {
              option.keyBytes = option.key.getBytes(Key.CHARSET);
          }
          updater.update(option.keyBytes, value, messageDigest);
      }
  }

  public Object getValue(Option option) {
      SimpleArrayMap arrayMap = this.values;
      // containsKey is checked first, so a value stored explicitly as null is returned as null and
      // does not fall back to the default.
      return arrayMap.containsKey(option) ? arrayMap.get(option) : option.defaultValue;
  }

  @Override
  public final String toString() {
      return "Options{values=" + this.values + "}";
  }

  @Override
  public final boolean equals(Object obj) {
      if (obj instanceof Options) {
          return this.values.equals(((Options) obj).values);
      }
      return false;
  }

  @Override
  public final int hashCode() {
      return this.values.hashCode();
  }
}
