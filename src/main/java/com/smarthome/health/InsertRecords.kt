package com.smarthome.health

import i1.HealthRecord
import l1.InsertRecordsResponse
import z0.HealthClient

/**
 * Writes every record in one call and suspends until it returns.
 */
suspend fun InsertRecords(client: HealthClient, records: List<HealthRecord>): InsertRecordsResponse {
    return client.insertRecords(records)
}
