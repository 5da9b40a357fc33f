/*
 * A context wrapper around the application context that carries an engine, a callback handler, a
 * list, a map, a retriever and an i_2 registry. It gets its p_2 through a LazyValue built from a
 * supplier. A single static a_2, holding SharedPools.pool, is created once when the class loads.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.collection.ArrayMap;

import cache.ComponentCache;
import app.config.SharedPools;
import core.LazyValue;
import core.RequestRetriever;
import engine.Engine;
import app.callback3.CallbackHandler;
import supply.ValueSupplier;

import java.util.List;

public final class g_2 extends ContextWrapper {

  public static final a_2 j;

  public ComponentCache i;

  public final Engine a;

  public final CallbackHandler c;

  public final List d;

  public final ArrayMap e;

  public final RequestRetriever f;

  public final i_2 g;

  public final int h;

  public final LazyValue b;

  static {
    a_2 options = new a_2();
    options.a = SharedPools.pool;
    j = options;
  }

  public g_2(
      Context context,
      Engine engine,
      ValueSupplier supplier,
      CallbackHandler handler,
      ArrayMap map,
      List list,
      RequestRetriever retriever,
      i_2 registry) {
    // The wrapper is built on the application context taken from the argument, so the context that
    // was passed in is not the one it wraps.
    super(context.getApplicationContext());
    this.a = engine;
    this.c = handler;
    this.d = list;
    this.e = map;
    this.f = retriever;
    this.g = registry;
    this.h = 4;
    this.b = new LazyValue(supplier);
  }

  public final p_2 a() {
    // This casts whatever the LazyValue returns to p_2, so the supplier must produce a p_2.
    return (p_2) this.b.get();
  }
}
