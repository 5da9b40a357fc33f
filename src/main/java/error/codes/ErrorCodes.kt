package error.codes

import java.util.Locale

/** Names of the Matter (CHIP) stack's error codes, as reported in pairing analytics. */
object ErrorCodes {
  private val NAMES = mapOf(
    0x00L to "CHIP_NO_ERROR",
    0x03L to "CHIP_ERROR_INCORRECT_STATE",
    0x0BL to "CHIP_ERROR_NO_MEMORY",
    0x2FL to "CHIP_ERROR_INVALID_ARGUMENT",
    0x32L to "CHIP_ERROR_TIMEOUT",
  )

  /** The name of a known code; any other code as its hex value, e.g. "CHIP_ERROR_0x000000AC". */
  @JvmStatic
  fun getErrorName(code: Long): String =
    NAMES[code] ?: String.format(Locale.US, "CHIP_ERROR_0x%08X", code)
}
