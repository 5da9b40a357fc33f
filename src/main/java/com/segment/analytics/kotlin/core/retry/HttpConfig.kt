package com.segment.analytics.kotlin.core.retry

import kotlinx.serialization.Serializable

/**
 * Top-level HTTP configuration combining rate limiting and backoff settings.
 *
 * @property rateLimitConfig Configuration for HTTP 429 rate limit handling
 * @property backoffConfig Configuration for exponential backoff and status code behaviors
 */
@Serializable(with = HttpConfigSerializer::class)
data class HttpConfig(
    val rateLimitConfig: RateLimitConfig = RateLimitConfig(),
    val backoffConfig: BackoffConfig = BackoffConfig(),
)
