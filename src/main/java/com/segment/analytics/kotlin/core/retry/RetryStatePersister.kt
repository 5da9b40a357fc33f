package com.segment.analytics.kotlin.core.retry

import com.segment.analytics.kotlin.core.retry.StorageKey
import com.segment.analytics.kotlin.core.retry.StorageWriter
import com.segment.analytics.kotlin.core.utilities.FileStorage
import kotlinx.serialization.json.Json

/**
 * Persistence for [RetryState] using the SDK's existing [FileStorage] infrastructure.
 */
object RetryStatePersister {
    private val json = Json { StorageJsonConfig(this) }

    /**
     * Serializes [state] to JSON and writes it through the given [StorageWriter],
     * which is used as a [FileStorage].
     *
     * @param storageWriter The storage to write to.
     * @param state The RetryState to persist.
     * @return `true` if write succeeded, `false` on failure.
     */
    suspend fun persistState(
        storageWriter: StorageWriter,
        state: RetryState,
    ): Boolean {
        return try {
            // Any exception, including the cast failing for a writer that is not a FileStorage,
            // gives false instead of propagating.
            val serialized = json.encodeToString(RetryState.serializer(), state)
            (storageWriter as com.segment.analytics.kotlin.core.utilities.FileStorage).write(StorageKey.RetryState, serialized)
            true
        } catch (e: Exception) {
            false
        }
    }
}
