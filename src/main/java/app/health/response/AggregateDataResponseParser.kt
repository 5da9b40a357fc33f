/*
 * Parses the bytes as a ResponseProto.AggregateDataResponse message and wraps it, serving as
 * HealthResponseCreator's parser for index 0.
 */
package app.health.response

import androidx.health.platform.client.impl.data.ProtoParcelable
import androidx.health.platform.client.proto.ResponseProto
import androidx.health.platform.client.response.AggregateDataResponse

class AggregateDataResponseParser : (ByteArray) -> ProtoParcelable<*> {
  override fun invoke(proto: ByteArray): ProtoParcelable<*> =
    AggregateDataResponse(ResponseProto.AggregateDataResponse.parseFrom(proto))
}
