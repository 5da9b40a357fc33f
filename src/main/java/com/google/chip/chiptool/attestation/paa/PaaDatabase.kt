/*
 * Room database holding only the certificate table at schema version 1, with no exported schema
 * file.
 */
package com.google.chip.chiptool.attestation.paa

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [PaaCertificate::class], version = 1, exportSchema = false)
abstract class PaaDatabase : RoomDatabase() {
  abstract fun paaCertificateDao(): PaaCertificateDao
}
