/*
 * Parses the bytes as a ResponseProto.ReadDataResponse message and wraps it in ReadDataResponse,
 * serving HealthResponseCreator index 5.
 */
package app.health.response

import androidx.health.platform.client.impl.data.ProtoParcelable
import androidx.health.platform.client.proto.ResponseProto
import androidx.health.platform.client.response.ReadDataResponse

class ReadDataResponseParser : (ByteArray) -> ProtoParcelable<*> {
  override fun invoke(proto: ByteArray): ProtoParcelable<*> =
    ReadDataResponse(ResponseProto.ReadDataResponse.parseFrom(proto))
}
