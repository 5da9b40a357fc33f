// Stand-in for the Matter SDK's TLV encoder (matter.tlv.TlvWriter): the Matter/CHIP SDK is not
// served by any registry. Encodes Matter TLV (little endian, anonymous or 1-byte context tags).
package matter.tlv

import java.io.ByteArrayOutputStream

class TlvWriter {
  private val out = ByteArrayOutputStream()
  private var depth = 0

  private fun control(tag: Tag, type: Int) {
    when (tag) {
      is AnonymousTag -> out.write(type)
      is ContextSpecificTag -> {
        out.write(0x20 or type)
        out.write(tag.tagNumber and 0xFF)
      }
    }
  }

  private fun writeLe(value: Long, size: Int) {
    for (i in 0 until size) out.write(((value ushr (8 * i)) and 0xFF).toInt())
  }

  fun put(tag: Tag, value: Long): TlvWriter {
    when (value) {
      in Byte.MIN_VALUE..Byte.MAX_VALUE -> { control(tag, 0x00); writeLe(value, 1) }
      in Short.MIN_VALUE..Short.MAX_VALUE -> { control(tag, 0x01); writeLe(value, 2) }
      in Int.MIN_VALUE..Int.MAX_VALUE -> { control(tag, 0x02); writeLe(value, 4) }
      else -> { control(tag, 0x03); writeLe(value, 8) }
    }
    return this
  }

  fun put(tag: Tag, value: Int): TlvWriter = put(tag, value.toLong())

  fun put(tag: Tag, value: ULong): TlvWriter {
    val v = value.toLong()
    when {
      value <= 0xFFu -> { control(tag, 0x04); writeLe(v, 1) }
      value <= 0xFFFFu -> { control(tag, 0x05); writeLe(v, 2) }
      value <= 0xFFFFFFFFu -> { control(tag, 0x06); writeLe(v, 4) }
      else -> { control(tag, 0x07); writeLe(v, 8) }
    }
    return this
  }

  fun put(tag: Tag, value: UInt): TlvWriter = put(tag, value.toULong())

  fun put(tag: Tag, value: Boolean): TlvWriter {
    control(tag, if (value) 0x09 else 0x08)
    return this
  }

  fun put(tag: Tag, value: String): TlvWriter {
    val bytes = value.toByteArray(Charsets.UTF_8)
    putBytes(tag, 0x0C, bytes)
    return this
  }

  fun put(tag: Tag, value: ByteArray): TlvWriter {
    putBytes(tag, 0x10, value)
    return this
  }

  private fun putBytes(tag: Tag, base: Int, bytes: ByteArray) {
    when {
      bytes.size <= 0xFF -> { control(tag, base); writeLe(bytes.size.toLong(), 1) }
      bytes.size <= 0xFFFF -> { control(tag, base + 1); writeLe(bytes.size.toLong(), 2) }
      else -> { control(tag, base + 2); writeLe(bytes.size.toLong(), 4) }
    }
    out.write(bytes)
  }

  fun putNull(tag: Tag): TlvWriter {
    control(tag, 0x14)
    return this
  }

  fun startStructure(tag: Tag): TlvWriter {
    control(tag, 0x15)
    depth++
    return this
  }

  fun startArray(tag: Tag): TlvWriter {
    control(tag, 0x16)
    depth++
    return this
  }

  fun endStructure(): TlvWriter = endContainer()

  fun endArray(): TlvWriter = endContainer()

  private fun endContainer(): TlvWriter {
    check(depth > 0) { "no open container" }
    out.write(0x18)
    depth--
    return this
  }

  fun getEncoded(): ByteArray {
    check(depth == 0) { "open container" }
    return out.toByteArray()
  }
}
