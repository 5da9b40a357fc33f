/*
 * Serializable enum of three reasons. In PUBLICATION mode, threads that race on first access to a
 * may each run the initializer, but all of them see the first stored value.
 */
package com.segment.analytics.kotlin.core.retry;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
public enum DropReason {
    MAX_RETRIES_EXCEEDED,
    MAX_DURATION_EXCEEDED,
    NON_RETRYABLE_ERROR;

    public static final DropReason$Companion Companion = new DropReason$Companion();

    // Serializer, created on first access.
    public static final Lazy a = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, a_2.INSTANCE);
}
