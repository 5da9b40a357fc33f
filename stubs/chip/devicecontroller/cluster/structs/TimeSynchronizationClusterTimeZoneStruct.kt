// Stand-in for the Matter/CHIP SDK's
// chip.devicecontroller.cluster.structs.TimeSynchronizationClusterTimeZoneStruct (the SDK is not
// served by any registry): one time zone entry of the SetTimeZone command, encoded as TLV.
package chip.devicecontroller.cluster.structs

import java.util.Optional
import matter.tlv.ContextSpecificTag
import matter.tlv.Tag
import matter.tlv.TlvWriter

class TimeSynchronizationClusterTimeZoneStruct(
  val offset: Long,
  val validAt: Long,
  val name: Optional<String>,
  val validUntil: Long?,
) {
  override fun toString(): String =
    "TimeSynchronizationClusterTimeZoneStruct {offset: $offset, validAt: $validAt, name: $name}"

  fun toTlv(tlvTag: Tag, tlvWriter: TlvWriter) {
    tlvWriter.apply {
      startStructure(tlvTag)
      put(ContextSpecificTag(TAG_OFFSET), offset)
      put(ContextSpecificTag(TAG_VALID_AT), validAt.toULong())
      if (name.isPresent) {
        put(ContextSpecificTag(TAG_NAME), name.get())
      }
      if (validUntil != null) {
        put(ContextSpecificTag(TAG_VALID_UNTIL), validUntil.toULong())
      }
      endStructure()
    }
  }

  companion object {
    private const val TAG_OFFSET = 0
    private const val TAG_VALID_AT = 1
    private const val TAG_NAME = 2
    private const val TAG_VALID_UNTIL = 3
  }
}
