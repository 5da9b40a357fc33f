// Stand-in for the Matter SDK's TLV decoder (matter.tlv.TlvReader): the Matter/CHIP SDK is not
// served by any registry. Reads the Matter TLV that TlvWriter encodes.
package matter.tlv

class TlvParsingException(message: String) : RuntimeException(message)

class TlvReader(private val bytes: ByteArray) {
  private var pos = 0

  private class Element(val tag: Tag, val type: Int, val valueStart: Int, val length: Int, val end: Int)

  private fun readLe(at: Int, size: Int): Long {
    var v = 0L
    for (i in 0 until size) v = v or ((bytes[at + i].toLong() and 0xFF) shl (8 * i))
    return v
  }

  private fun peek(): Element {
    if (pos >= bytes.size) throw TlvParsingException("end of data")
    val control = bytes[pos].toInt() and 0xFF
    val type = control and 0x1F
    var p = pos + 1
    val tag: Tag = when (control and 0xE0) {
      0x00 -> AnonymousTag
      0x20 -> ContextSpecificTag(bytes[p++].toInt() and 0xFF)
      else -> throw TlvParsingException("unsupported tag control $control")
    }
    val fixed = when (type) {
      0x00, 0x04 -> 1; 0x01, 0x05 -> 2; 0x02, 0x06, 0x0A -> 4; 0x03, 0x07, 0x0B -> 8
      0x08, 0x09, 0x14, 0x15, 0x16, 0x17, 0x18 -> 0
      else -> -1
    }
    if (fixed >= 0) return Element(tag, type, p, fixed, p + fixed)
    val lenSize = when (type) { 0x0C, 0x10 -> 1; 0x0D, 0x11 -> 2; 0x0E, 0x12 -> 4; 0x0F, 0x13 -> 8
      else -> throw TlvParsingException("unknown element type $type") }
    val len = readLe(p, lenSize).toInt()
    p += lenSize
    return Element(tag, type, p, len, p + len)
  }

  private fun next(tag: Tag, vararg types: Int): Element {
    val e = peek()
    if (e.tag != tag) throw TlvParsingException("expected tag $tag, found ${e.tag}")
    if (types.isNotEmpty() && e.type !in types) throw TlvParsingException("unexpected type ${e.type}")
    pos = e.end
    return e
  }

  fun isNextTag(tag: Tag): Boolean = pos < bytes.size && (bytes[pos].toInt() and 0x1F) != 0x18 && peek().tag == tag

  fun isEndOfContainer(): Boolean = pos < bytes.size && (bytes[pos].toInt() and 0xFF) == 0x18

  fun getLong(tag: Tag): Long {
    val e = next(tag, 0x00, 0x01, 0x02, 0x03)
    val v = readLe(e.valueStart, e.length)
    val bits = 64 - 8 * e.length
    return (v shl bits) shr bits
  }

  fun getInt(tag: Tag): Int = getLong(tag).toInt()

  fun getULong(tag: Tag): ULong {
    val e = next(tag, 0x04, 0x05, 0x06, 0x07)
    return readLe(e.valueStart, e.length).toULong()
  }

  fun getUInt(tag: Tag): UInt = getULong(tag).toUInt()

  fun getBool(tag: Tag): Boolean = next(tag, 0x08, 0x09).type == 0x09

  fun getString(tag: Tag): String {
    val e = next(tag, 0x0C, 0x0D, 0x0E, 0x0F)
    return String(bytes, e.valueStart, e.length, Charsets.UTF_8)
  }

  fun getByteArray(tag: Tag): ByteArray {
    val e = next(tag, 0x10, 0x11, 0x12, 0x13)
    return bytes.copyOfRange(e.valueStart, e.end)
  }

  fun enterStructure(tag: Tag): TlvReader { next(tag, 0x15); return this }

  fun enterArray(tag: Tag): TlvReader { next(tag, 0x16); return this }

  /** Skips what is left of the current container and its end marker. */
  fun exitContainer(): TlvReader {
    var level = 0
    while (true) {
      if (pos >= bytes.size) throw TlvParsingException("no container end")
      val type = bytes[pos].toInt() and 0x1F
      if ((bytes[pos].toInt() and 0xFF) == 0x18) {
        pos++
        if (level == 0) return this
        level--
      } else {
        val e = peek()
        pos = e.end
        if (type == 0x15 || type == 0x16 || type == 0x17) level++
      }
    }
  }
}
