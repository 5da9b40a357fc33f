package com.segment.analytics.kotlin.core.retry

import com.bumptech.glide.c_2
import time.TimeProvider
import kotlin.math.pow
import kotlin.random.Random

/**
 * Core retry decision engine for the Segment SDK retry system.
 *
 * Stateless logic class — receives state in, returns decisions + updated state out.
 * Does NOT do I/O or mutate state directly.
 */
class RetryManager(
    private val config: RetryConfig,
    private val timeProvider: TimeProvider,
) {
    /**
     * Jitter uses the shared default generator, so backoff times cannot be reproduced from a seed.
     */
    private val _random: Random = Random.Default

    /**
     * Computes the next [RetryState] after processing an HTTP response.
     *
     * Four cases:
     * - 2xx success: remove from retry state, reset to READY
     * - 429 rate limit: set rate limit fields and pipeline state
     * - retryable with backoff: set or increment per-batch metadata
     * - non-retryable/disabled: remove from retry state
     */
    fun nextState(
        state: RetryState,
        response: ResponseInfo,
    ): RetryState {
        // With both mechanisms off, 429 and 5xx leave the state untouched; every other status goes
        // to c_2.b with the batch file.
        if (isRetryDisabled()) {
            return when (response.statusCode) {
                in 200..299 -> c_2.b(state, response.batchFile)
                429, in 500..599 -> state
                else -> c_2.b(state, response.batchFile)
            }
        }

        val behavior = retryBehaviorFor(response.statusCode)

        return when {
            // 2xx success
            response.statusCode in 200..299 -> {
                // A single success also resets the pipeline-wide rate-limit fields and counter, so
                // it ends any RATE_LIMITED state.
                state.copy(
                    pipelineState = PipelineState.READY,
                    retryAfter = null,
                    retryCount = 0,
                    batchMetadata = state.batchMetadata - response.batchFile,
                )
            }

            // 429 rate limit
            response.statusCode == 429 -> {
                if (!config.rateLimitConfig.enabled) {
                    c_2.b(state, response.batchFile)
                } else {
                    val basetime = response.timestamp
                    // A negative value is treated as 0, and a missing one uses maxRetryInterval.
                    // Example: 7200 s with a cap of 300 gives retryAfter = timestamp + 300000 ms.
                    val retryAfterSecs = response.retryAfterSeconds?.coerceAtLeast(0)
                        ?: config.rateLimitConfig.maxRetryInterval
                    val cappedSecs = retryAfterSecs.coerceAtMost(config.rateLimitConfig.maxRetryInterval)
                    // This counter is pipeline-wide and is checked against
                    // rateLimitConfig.maxRetryCount in evaluateDrop.
                    state.copy(
                        pipelineState = PipelineState.RATE_LIMITED,
                        retryAfter = basetime + (cappedSecs * 1000L),
                        retryCount = state.retryCount + 1,
                    )
                }
            }

            // Non-rate-limited retryable error with backoff enabled
            behavior == RetryBehavior.RETRY && config.backoffConfig.enabled -> {
                val basetime = response.timestamp
                val existing = state.batchMetadata[response.batchFile]
                // The exponent uses the count before this failure, so the first failure waits
                // about baseBackoffInterval and the second about twice that. firstFailureAt keeps
                // the time of the first failure.
                val newMetadata = BatchMetadata(
                    retryCount = (existing?.retryCount ?: 0) + 1,
                    retryAt = calculateBackoff(
                        retryCount = existing?.retryCount ?: 0,
                        baseTime = basetime,
                    ),
                    firstFailureAt = existing?.firstFailureAt ?: basetime,
                )
                state.copy(
                    batchMetadata = state.batchMetadata + (response.batchFile to newMetadata),
                )
            }

            // Non-retryable OR backoff disabled — remove from tracking
            else -> {
                c_2.b(state, response.batchFile)
            }
        }
    }

    /**
     * Whether all retry mechanisms are disabled.
     *
     * Only true when BOTH RateLimitConfig.enabled and BackoffConfig.enabled are false.
     */
    fun isRetryDisabled(): Boolean {
        return !config.rateLimitConfig.enabled && !config.backoffConfig.enabled
    }

    /**
     * Determines the retry behavior for a given HTTP status code.
     *
     * Priority order:
     * 1. Exact status code override in statusCodeBehaviors
     * 2. Range-based: 4xx → clientErrorBehavior, 5xx → serverErrorBehavior
     * 3. Fallback to defaultBehavior
     */
    fun retryBehaviorFor(statusCode: Int): RetryBehavior {
        // An exact override beats the 4xx and 5xx ranges.
        config.backoffConfig.statusCodeBehaviors[statusCode]?.let { return it }

        return when (statusCode) {
            in 400..499 -> config.backoffConfig.clientErrorBehavior
            in 500..599 -> config.backoffConfig.serverErrorBehavior
            else -> config.backoffConfig.defaultBehavior
        }
    }

    /**
     * Evaluates whether a batch should be retried or dropped, returning both
     * the decision and the auto-pause-cleared state in a single call.
     *
     * Checks side effects in order:
     * 1. Auto-pause: if [PipelineState.RATE_LIMITED] and cleared, resets to [PipelineState.READY]
     * 2. Rate limit exhaustion: if `retryCount >= maxRetryCount`, drops
     * 3. Max retry count: if batch has metadata and `retryCount >= maxRetryCount`, drops
     * 4. Max total backoff duration: if elapsed since first failure exceeds limit, drops
     * 5. Backoff not yet expired: if `currentTime < retryAt`, stops processing
     * 6. Otherwise: returns retry
     *
     * When a drop occurs, the batch is removed from retry tracking.
     */
    fun evaluateDrop(state: RetryState, batchFile: String): Pair<RetryDecision, RetryState> {
        if (isRetryDisabled()) {
            // While retry is disabled, every batch is retried and the state is never changed.
            return RetryDecisionKind.retry to state
        }

        val currentTime = timeProvider.currentTimeMillis()

        // Step 1: Auto-pause check — clear RATE_LIMITED if cleared
        var currentState = state
        // If retryAfter is null, RATE_LIMITED is neither returned early nor cleared, and the
        // checks below run with it unchanged.
        if (currentState.pipelineState == PipelineState.RATE_LIMITED) {
            val retryAfter = currentState.retryAfter
            if (retryAfter != null && currentTime < retryAfter) {
                // Still rate limited — stop processing
                return RetryDecisionKind.stop to state
            }
            // Rate limit cleared — reset pipeline state
            if (retryAfter != null && currentTime >= retryAfter) {
                currentState = currentState.copy(
                    pipelineState = PipelineState.READY,
                    retryAfter = null,
                )
            }
        }

        // Step 2: Rate limit exhaustion — state-level retryCount
        if (config.rateLimitConfig.enabled &&
            currentState.retryCount >= config.rateLimitConfig.maxRetryCount
        ) {
            // The pipeline-wide count resets to 0 with this drop, so later batches start a fresh
            // budget. With maxRetryCount 0, every evaluation drops.
            return DropBatch(DropReason.MAX_RETRIES_EXCEEDED) to
                c_2.b(
                    currentState.copy(retryCount = 0),
                    batchFile,
                )
        }

        val metadata = currentState.batchMetadata[batchFile]

        // Step 3: Max retry count — per-batch metadata retryCount
        if (metadata != null && config.backoffConfig.enabled &&
            metadata.retryCount >= config.backoffConfig.maxRetryCount
        ) {
            return DropBatch(DropReason.MAX_RETRIES_EXCEEDED) to
                c_2.b(currentState, batchFile)
        }

        // Step 4: Max total backoff duration
        if (config.backoffConfig.enabled) {
            // Seconds to ms: 43200 gives 43200000. The comparison is strict, so a batch at exactly
            // the limit is kept.
            val maxDurationMs = config.backoffConfig.maxTotalBackoffDuration * 1000
            val firstFailureAt = metadata?.firstFailureAt
            if (firstFailureAt != null &&
                currentTime - firstFailureAt > maxDurationMs
            ) {
                return DropBatch(DropReason.MAX_DURATION_EXCEEDED) to
                    c_2.b(currentState, batchFile)
            }
        }

        // Step 5: Backoff not yet expired
        if (config.backoffConfig.enabled && metadata != null) {
            val retryAt = metadata.retryAt
            if (retryAt != null && currentTime < retryAt) {
                // The batch keeps its metadata for a later attempt, and any clearing done in step
                // 1 is kept.
                return RetryDecisionKind.stop to currentState
            }
        }

        // Step 6: Otherwise, retry
        return RetryDecisionKind.retry to currentState
    }

    /**
     * Calculates the retry timestamp using exponential backoff with jitter.
     */
    private fun calculateBackoff(retryCount: Int, baseTime: Long): Long {
        // Example: base 0.5 s, max 300 s, jitter 10 %, retryCount 3 give 4000 ms plus up to 400
        // ms, which is 4000 to 4400 ms after baseTime.
        val baseMs = config.backoffConfig.baseBackoffInterval * 1000.0
        val maxMs = config.backoffConfig.maxBackoffInterval * 1000.0

        // For very large counts pow gives Infinity, and minOf still caps the result at maxMs.
        val exponentialBackoff = baseMs * 2.0.pow(retryCount.toDouble())
        val boundedBackoff = minOf(exponentialBackoff, maxMs)
        val jitterMax = boundedBackoff * (config.backoffConfig.jitterPercent / 100.0)
        val jitter = (_random.nextDouble() * jitterMax).toLong()
        // Jitter never goes past the cap: once bounded at maxMs, the result is exactly maxMs.
        val finalBackoffMs = minOf(boundedBackoff + jitter, maxMs).toLong()
        return baseTime + finalBackoffMs
    }
}
