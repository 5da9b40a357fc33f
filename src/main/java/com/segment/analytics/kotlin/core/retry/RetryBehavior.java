/*
 * Serializable choice between RETRY and DROP. Like the other retry enums, a initializes lazily in
 * PUBLICATION mode and tolerates concurrent first access.
 */
package com.segment.analytics.kotlin.core.retry;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
public enum RetryBehavior {
    RETRY,
    DROP;

    public static final RetryBehavior$Companion Companion = new RetryBehavior$Companion();

    // Serializer, created on first access.
    public static final Lazy a = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, h_2.INSTANCE);
}
