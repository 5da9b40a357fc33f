/*
 * Deletes Health Connect heart-rate records matched by their client record ids, passing an empty
 * list of Health Connect record ids.
 */
package com.smarthome.health

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.HeartRateRecord

suspend fun deleteHeartRateRecords(client: HealthConnectClient, clientRecordIds: List<String>) {
            client.deleteRecords(HeartRateRecord::class, emptyList(),
                clientRecordIds)
        }
