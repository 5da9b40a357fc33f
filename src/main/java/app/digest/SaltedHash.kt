package app.digest

import java.security.MessageDigest
import java.util.UUID

/**
 * Produces a short hash of a UUID: a 12-char hex prefix of SHA-256 over
 * [SALT] || 0x00 || modelId || 0x00 || uuid.
 *
 * [SALT] is a random UUID generated once per process, so the hash is stable
 * within a process and differs across process restarts.
 *
 * A null uuid yields the string "null".
 */
object SaltedHash {
    val SALT: String = UUID.randomUUID().toString()

    val HEX_DIGITS: CharArray = "0123456789abcdef".toCharArray()

    fun shortHash(modelId: String?, uuid: String?): String {
        if (uuid == null) return "null"
        // NUL separators keep the salt, modelId and uuid apart in the input. A null modelId hashes
        // the same as an empty one.
        val input =
            "$SALT\u0000${modelId ?: ""}\u0000$uuid"

        val bytes =
            MessageDigest
                .getInstance("SHA-256")
                .digest(input.toByteArray(Charsets.UTF_8))

        val sb = StringBuilder(12)
        // Six bytes give the 12 hex chars. SHA-256 returns 32 bytes, so minOf only caps the count.
        val bytesToEncode = minOf(6, bytes.size)
        for (i in 0 until bytesToEncode) {
            // Masking maps a negative byte to 0..255, e.g. -1 becomes 255 and encodes as "ff"
            // instead of giving a negative index.
            val b = bytes[i].toInt() and 0xFF
            sb.append(HEX_DIGITS[b ushr 4])
            sb.append(HEX_DIGITS[b and 0xF])
        }
        return sb.toString()
    }
}
