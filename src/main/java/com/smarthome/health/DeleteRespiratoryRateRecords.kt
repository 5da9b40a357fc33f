/*
 * Deletes respiratory-rate records by client record id alone, passing an empty list of Health
 * Connect record ids.
 */
package com.smarthome.health

import androidx.health.connect.client.records.RespiratoryRateRecord
import androidx.health.connect.client.HealthConnectClient as HealthClient

suspend fun DeleteRespiratoryRateRecords(client: HealthClient, clientRecordIds: List<String>) {
    client.deleteRecords(RespiratoryRateRecord::class, emptyList(), clientRecordIds)
}
