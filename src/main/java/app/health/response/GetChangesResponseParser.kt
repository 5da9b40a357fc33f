/*
 * Parses the bytes as a ResponseProto.GetChangesResponse message and wraps it in
 * GetChangesResponse; HealthResponseCreator uses it for index 1.
 */
package app.health.response

import androidx.health.platform.client.impl.data.ProtoParcelable
import androidx.health.platform.client.proto.ResponseProto
import androidx.health.platform.client.response.GetChangesResponse

class GetChangesResponseParser : (ByteArray) -> ProtoParcelable<*> {
  override fun invoke(proto: ByteArray): ProtoParcelable<*> {
    return GetChangesResponse(ResponseProto.GetChangesResponse.parseFrom(proto))
  }
}
