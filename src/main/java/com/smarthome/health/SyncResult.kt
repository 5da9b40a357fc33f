package com.smarthome.health

/**
 * What one HealthConnectSync.syncReport call did for the report keyed by sourceId. A skipped
 * result wrote nothing, so every count is 0.
 */
data class SyncResult(
    val sourceId: String,
    val skipped: Boolean,
    val recordsWritten: Int,
    val sleepSessions: Int,
    val heartRateSamples: Int,
    val respiratorySamples: Int
)
