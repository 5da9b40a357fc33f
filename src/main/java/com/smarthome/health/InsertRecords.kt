/*
 * Inserts all given records in one client call and returns the response unchanged; syncReport
 * calls it right after clearRecordsFor.
 */
package com.smarthome.health

import androidx.health.connect.client.records.Record as HealthRecord
import androidx.health.connect.client.response.InsertRecordsResponse
import androidx.health.connect.client.HealthConnectClient as HealthClient

suspend fun InsertRecords(client: HealthClient, records: List<HealthRecord>): InsertRecordsResponse {
    return client.insertRecords(records)
}
