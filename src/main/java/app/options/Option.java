/*
 * A named option with a default value and an Updater that writes its value into a disk-cache
 * digest. Equality and hashing use only the key string, so two Options with the same key but
 * different defaults are interchangeable as map keys. Options fills keyBytes lazily.
 */
package app.options;

import app.compat.AppComponents;
import app.sleep.TextHelper;

import android.text.TextUtils;

public final class Option {

  /**
   * Every Option built through of() shares this single updater instance.
   */
  public static final AppComponents CACHE = new AppComponents(8);
  public final Object defaultValue;
  public final String key;
  public final Updater updater;
  /**
   * Volatile, so bytes encoded by one thread are visible to the others; if two threads race, each
   * encodes the same bytes again, which costs only repeated work.
   */
  public volatile byte[] keyBytes;

  public static Option of(Object defaultValue, String key) {
      return new Option(key, defaultValue, CACHE);
  }

  @Override
  public final boolean equals(Object obj) {
      if (obj instanceof Option) {
          return key.equals(((Option) obj).key);
      }
      return false;
  }

  @Override
  public final int hashCode() {
      return key.hashCode();
  }

  @Override
  public final String toString() {
      return TextHelper.appendTwoStrings(new StringBuilder("Option{key='"), key, "'}");
  }

  public Option(String key, Object defaultValue, Updater updater) {
    // A null or empty key is rejected, because the key is the option's whole identity.
    if (TextUtils.isEmpty(key)) {
        throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.defaultValue = defaultValue;
    this.updater = updater;
  }
}
