/*
 * Serializable two-state enum, READY or RATE_LIMITED. Because a uses PUBLICATION laziness,
 * concurrent first reads may run its initializer more than once but agree on one result.
 */
package com.segment.analytics.kotlin.core.retry;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
public enum PipelineState {
  READY,
  RATE_LIMITED;

  public static final PipelineState$Companion Companion = new PipelineState$Companion();

  // Serializer, created on first access.
  public static final Lazy a = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, f_2.INSTANCE);
}
