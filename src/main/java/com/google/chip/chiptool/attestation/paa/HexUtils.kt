/*
 * Converts between hex strings and byte arrays, using two hex digits per byte.
 */
package com.google.chip.chiptool.attestation.paa

fun String.hexStringToByteArray(): ByteArray {
    require(this.length % 2 == 0) { "Hex string must have even length" }
    // For example, "0aFF" becomes [10, -1], because toByte wraps values above 127.
    return this
        .chunked(2)
        .map { it.toInt(16).toByte() }
        .toByteArray()
}

/**
 * Each byte is written as two uppercase digits, so -1 becomes "FF".
 */
fun ByteArray.toHexString(separator: String= ""): String =
    joinToString(separator){ "%02X".format(it) }
