/*
 * Parses the bytes as a ResponseProto.ReadDataRangeResponse message and wraps it in
 * ReadDataRangeResponse for HealthResponseCreator index 4.
 */
package app.health.response

import androidx.health.platform.client.impl.data.ProtoParcelable
import androidx.health.platform.client.proto.ResponseProto
import androidx.health.platform.client.response.ReadDataRangeResponse

class ReadDataRangeResponseParser : (ByteArray) -> ProtoParcelable<*> {
  override fun invoke(proto: ByteArray): ProtoParcelable<*> {
    return ReadDataRangeResponse(ResponseProto.ReadDataRangeResponse.parseFrom(proto))
  }
}
