package com.segment.analytics.kotlin.core.retry

/**
 * Drop the batch with the given reason.
 */
data class DropBatch(val reason: DropReason) : RetryDecision()
