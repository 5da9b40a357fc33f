/*
 * Writes a sleep report into Health Connect as sleep-session, heart-rate and respiratory-rate
 * records, and keeps per-source sync state in private shared preferences. syncReport is the entry
 * point. It checks SDK availability and write permissions, and skips reports that need a
 * membership or were already synced with the same digest. Otherwise it converts the report,
 * deletes the source's earlier records, inserts the new ones and marks success. Each state key is
 * a prefix joined to the report's source id, and failures are stored there before being rethrown.
 */
package com.smarthome.health

import android.content.Context
import android.content.SharedPreferences
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.RespiratoryRateRecord
import androidx.health.connect.client.records.SleepSessionRecord
import com.bumptech.glide.j
import androidx.health.connect.client.permission.HealthPermission as PermissionMapper
import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass
import java.util.Collections
import kotlinx.coroutines.runBlocking
import androidx.health.connect.client.HealthConnectClient as HealthClient

object HealthConnectSync {

    private const val PREFS_NAME = "health_connect_sync_state"
    private const val KEY_SYNC_ENABLED = "sync_enabled"
    private const val PREFIX_DIGEST = "digest_"
    private const val PREFIX_STATUS = "status_"
    private const val PREFIX_LAST_SYNC_AT = "last_sync_at_"
    private const val PREFIX_LAST_ERROR = "last_error_"
    private const val STATUS_MEMBERSHIP_REQUIRED = "skipped_membership_required"
    private const val STATUS_SUCCESS = "success"
    private const val STATUS_FAILED = "failed"

    /**
     * Builds a new set on every call, holding only the write permissions for the three record
     * types that syncReport writes.
     */
    @JvmStatic
    fun getRequiredPermissions(): HashSet<String> = hashSetOf(
        PermissionMapper.getWritePermission(SleepSessionRecord::class),
        PermissionMapper.getWritePermission(HeartRateRecord::class),
        PermissionMapper.getWritePermission(RespiratoryRateRecord::class)
    )

    @JvmStatic
    fun getSyncPrefs(context: Context): SharedPreferences {
        return context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Sets the status and timestamp and clears any earlier error. It stores the digest, or removes
     * it when null, so a stale digest is never kept. Since the status is not success, a later sync
     * with the same digest is not skipped.
     */
    fun markMembershipRequired(context: Context, sourceId: String, digest: String?) {
        getSyncPrefs(context).edit()
            .putString(PREFIX_STATUS + sourceId, STATUS_MEMBERSHIP_REQUIRED)
            .putLong(PREFIX_LAST_SYNC_AT + sourceId, System.currentTimeMillis())
            .remove(PREFIX_LAST_ERROR + sourceId)
            .also { editor ->
                if (digest == null) {
                    editor.remove(PREFIX_DIGEST + sourceId)
                } else {
                    editor.putString(PREFIX_DIGEST + sourceId, digest)
                }
            }
            .apply()
    }

    /**
     * Writes one global flag, not keyed by source id like the other entries.
     */
    @JvmStatic
    fun setSyncEnabled(context: Context, enabled: Boolean) {
        getSyncPrefs(context)
            .edit()
            .putBoolean(KEY_SYNC_ENABLED, enabled)
            .apply()
    }

    /**
     * Blocks the calling thread during each Health Connect call through runBlocking. A membership
     * or unchanged-digest skip returns skipped true with zero counts.
     */
    @JvmStatic
    fun syncReport(context: Context, report: ReportOuterClass.Report): SyncResult {
        val sourceId = SleepReportConverter.reportKey(report)
        // An empty digest counts as missing: meta with digest "" and a report without meta both
        // give null, which turns off the unchanged-digest skip.
        val digest = if (report.hasMeta()) report.getMeta().getDigest().ifEmpty { null } else null

        try {
            // Status 3 means the Health Connect SDK is available
            val availabilityStatus = HealthClient.getSdkStatus(context)
            if (availabilityStatus != 3) {
                throw IllegalStateException("Health Connect SDK is not available")
            }

            val client = HealthClient.getOrCreate(context)
            val granted = client.j()
            // Copies the required set and removes what the call above returned. For example, if
            // only the sleep-session write permission comes back, the other two remain and are
            // listed in the SecurityException.
            val missing = HashSet(getRequiredPermissions())
            missing.removeAll(granted)
            if (missing.isNotEmpty()) {
                throw SecurityException("Missing Health Connect permissions: $missing")
            }

            if (report.hasData()) {
                val unavailableData = report.getData().getUnavailableDataList()
                if (unavailableData != null && unavailableData.size > 0) {
                    for (unavailable in unavailableData) {
                        // The first entry with the membership reason ends the sync before
                        // conversion or deletion, so this source's existing records stay
                        // untouched.
                        if (unavailable.getReason() == ReportOuterClass.DataUnavailableReason.DATA_UNAVAILABLE_REASON_MEMBERSHIP_REQUIRED) {
                            markMembershipRequired(context, sourceId, digest)
                            return SyncResult(
                                sourceId = sourceId,
                                skipped = true,
                                recordsWritten = 0,
                                sleepSessions = 0,
                                heartRateSamples = 0,
                                respiratorySamples = 0
                            )
                        }
                    }
                }
            }

            val prefs = getSyncPrefs(context)
            val lastDigest = prefs.getString(PREFIX_DIGEST + sourceId, null)
            val lastStatus = prefs.getString(PREFIX_STATUS + sourceId, null)
            // Skips only when all three hold: the digest is non-null, the stored digest equals it,
            // and the stored status is success. A source whose last attempt failed or was
            // membership-skipped is retried even with the same digest.
            if (digest != null && digest == lastDigest && STATUS_SUCCESS == lastStatus) {
                return SyncResult(
                    sourceId = sourceId,
                    skipped = true,
                    recordsWritten = 0,
                    sleepSessions = 0,
                    heartRateSamples = 0,
                    respiratorySamples = 0
                )
            }

            val records = SleepReportConverter.toRecords(report)

            // Deletion runs before insertion, so records stored earlier under this source's ids go
            // first. If insertion then throws, the old records are already gone and the status
            // becomes failed.
            clearRecordsFor(client, sourceId)

            runBlocking { InsertRecords(client, records) }

            // Reached only after insertion returns, so success is never stored for a run that
            // threw.
            markSyncSuccess(context, sourceId, digest)

            val sleepCount = records.count { it is SleepSessionRecord }
            val hrCount = records.count { it is HeartRateRecord }
            val rrCount = records.count { it is RespiratoryRateRecord }

            // recordsWritten is the size of the whole list, while the three counts cover only
            // their own record types.
            return SyncResult(
                sourceId = sourceId,
                skipped = false,
                recordsWritten = records.size,
                sleepSessions = sleepCount,
                heartRateSamples = hrCount,
                respiratorySamples = rrCount
            )
        } catch (e: Exception) {
            // Sets the status to failed and stores the error as the simple class name plus
            // message, e.g. "SecurityException: Missing Health Connect permissions: [...]", or the
            // bare name when the message is null or empty. The last sync time is left as it was.
            getSyncPrefs(context)
                .edit()
                .putString(PREFIX_STATUS + sourceId, STATUS_FAILED)
                .putString(
                    PREFIX_LAST_ERROR + sourceId,
                    e.message.let { msg ->
                        val simpleName = e.javaClass.simpleName
                        if (!msg.isNullOrEmpty()) "$simpleName: $msg" else simpleName
                    }
                )
                .also { editor ->
                    if (digest == null) {
                        editor.remove(PREFIX_DIGEST + sourceId)
                    } else {
                        editor.putString(PREFIX_DIGEST + sourceId, digest)
                    }
                }
                .apply()
            // The caller receives the original exception, not a SyncResult.
            throw e
        }
    }

    /**
     * Each type's client record id is built from the source id and a type label, and the three
     * deletions run one after another.
     */
    fun clearRecordsFor(client: HealthClient, sourceId: String) {
        val sessionId = SleepReportConverter.buildSourceId(sourceId, "sleep")
        val hrId = SleepReportConverter.buildSourceId(sourceId, "heart_rate")
        val rrBase = SleepReportConverter.buildSourceId(sourceId, "respiratory_rate")

        runBlocking {
            DeleteSleepSessionRecords(client, Collections.singletonList(sessionId))
        }
        runBlocking {
            deleteHeartRateRecords(client, Collections.singletonList(hrId))
        }

        // Respiratory rate samples are stored under 288 indexed client record ids
        val rrIds = ArrayList<String>(288)
        // Produces the ids rrBase:0 through rrBase:287, which are deleted in one call.
        for (i in 0 until 288) {
            rrIds.add("${rrBase}:${i}")
        }
        runBlocking {
            DeleteRespiratoryRateRecords(client, rrIds)
        }
    }

    /**
     * Sets status success, the timestamp and a cleared error, and stores the digest or removes it
     * when null. The stored digest is what the unchanged-digest check compares against next time.
     */
    fun markSyncSuccess(context: Context, sourceId: String, digest: String?) {
        getSyncPrefs(context)
            .edit()
            .putString(PREFIX_STATUS + sourceId, STATUS_SUCCESS)
            .putLong(PREFIX_LAST_SYNC_AT + sourceId, System.currentTimeMillis())
            .remove(PREFIX_LAST_ERROR + sourceId)
            .also { editor ->
                if (digest == null) {
                    editor.remove(PREFIX_DIGEST + sourceId)
                } else {
                    editor.putString(PREFIX_DIGEST + sourceId, digest)
                }
            }
            .apply()
    }
}
