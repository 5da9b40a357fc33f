/*
 * Room access to paa_certificates: DER lookup by subject key id, replacing insert, and purge by
 * age.
 */
package com.google.chip.chiptool.attestation.paa

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PaaCertificateDao {
  /**
   * Yields null when no row has this key.
   */
  @Query("SELECT cert_der FROM paa_certificates WHERE skidHex = :skidHex LIMIT 1")
  fun getBySkid(skidHex: String): ByteArray?

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(cert: PaaCertificate)

  @Query("DELETE FROM paa_certificates WHERE timestamp < :expireTime")
  suspend fun deleteExpired(expireTime: Long): Int
}
