/*
 * Holds a class-keyed registry map that callers read from.
 */
package com.bumptech.glide;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class i_2 {
  public final Map a;

  public i_2(Map entries) {
    this.a = entries;
  }

  public i_2(h_2 registry) {
    // This copies the h_2 map, so later puts on the h_2 do not show up here.
    this.a = Collections.unmodifiableMap(new HashMap(registry.a));
  }
}
