/*
 * Deletes sleep-session records by client record id alone, passing an empty list of Health Connect
 * record ids.
 */
package com.smarthome.health

import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.HealthConnectClient as HealthClient

suspend fun DeleteSleepSessionRecords(client: HealthClient, clientRecordIds: List<String>) {
    client.deleteRecords(SleepSessionRecord::class, emptyList(), clientRecordIds)
}
