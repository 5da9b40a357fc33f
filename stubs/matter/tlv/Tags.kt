// Stand-in for the Matter SDK's TLV tags (matter.tlv): the Matter/CHIP SDK is not served by any
// registry. Only the tags the app writes and reads: anonymous and context-specific.
package matter.tlv

sealed class Tag

object AnonymousTag : Tag() {
  override fun toString(): String = "AnonymousTag"
}

data class ContextSpecificTag(val tagNumber: Int) : Tag()
