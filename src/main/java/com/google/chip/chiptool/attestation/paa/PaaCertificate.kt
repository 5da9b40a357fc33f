/*
 * Room row caching DER certificate bytes keyed by hex subject key id, with creation time in epoch
 * milliseconds.
 */
package com.google.chip.chiptool.attestation.paa

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "paa_certificates")
data class PaaCertificate(
  @PrimaryKey val skidHex: String,
  @ColumnInfo(name = "cert_der", typeAffinity = ColumnInfo.BLOB) val certDer: ByteArray,
  val timestamp: Long = System.currentTimeMillis(),
) {
  /**
   * Compares certDer by content, not reference, and ignores timestamp, so a re-fetched identical
   * certificate is equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as PaaCertificate

    return skidHex == other.skidHex && certDer.contentEquals(other.certDer)
  }

  override fun hashCode(): Int {
    var result = skidHex.hashCode()
    result = 31 * result + certDer.contentHashCode()
    return result
  }
}
