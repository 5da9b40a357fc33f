/*
 * A mutable map keyed by class that collects encoders and model factories; i_2 can copy it into a
 * read-only snapshot.
 */
package com.bumptech.glide;

import coder.Encoder;
import coder.ModelFactory;

import java.util.HashMap;

public final class h_2 {

  public final HashMap a;

  public h_2(int kind) {
    // Every kind stores one HashMap in a. Kinds 3 and 5 give it an initial capacity of 3, and the
    // other kinds use the default.
    switch (kind) {
      default:
        this.a = new HashMap();
        return;
      case 1:
        this.a = new HashMap();
        new HashMap();
        return;
      case 2:
        this.a = new HashMap();
        return;
      case 3:
        this.a = new HashMap(3);
        return;
      case 4:
        this.a = new HashMap();
        return;
      case 5:
        this.a = new HashMap(3);
    }
  }

  public void a(Class cls, Encoder encoder) {
    // A later put for the same class replaces the earlier entry, whether that entry was an encoder
    // or a factory.
    this.a.put(cls, encoder);
  }

  public void b(Class cls, ModelFactory factory) {
    this.a.put(cls, factory);
  }
}
