/*
 * Wraps one EmojiKeyHelper value and bases equality, hashing and cloning on that value alone.
 */
package com.bumptech.glide;

import bitmap.BitmapSizes;
import emoji.EmojiKeyHelper;

public final class a_2 implements Cloneable {
  public EmojiKeyHelper a;

  @Override
  public final a_2 clone() {
    try {
      // Object.clone copies fields by reference, so the clone and the original share the same
      // EmojiKeyHelper.
      return (a_2) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new RuntimeException(e);
    }
  }

  public final boolean b(Object other) {
    if (other instanceof a_2) {
      a_2 options = (a_2) other;
      // Equality looks only at field a, compared through BitmapSizes.objectsEqual.
      return BitmapSizes.objectsEqual(this.a, options.a);
    } else {
      return false;
    }
  }

  public final int c() {
    EmojiKeyHelper value = this.a;
    int hash;
    // A null a hashes to 0.
    if (value != null) {
      hash = value.hashCode();
    } else {
      hash = 0;
    }
    return hash;
  }

  @Override
  public final boolean equals(final Object value) {
    return value instanceof a_2 && this.b(value);
  }

  @Override
  public final int hashCode() {
    return this.c();
  }
}
