/*
 * Parses the bytes as a ResponseProto.InsertDataResponse but passes only its dataPointUidList to
 * InsertDataResponse; HealthResponseCreator uses it for index 3.
 */
package app.health.response

import androidx.health.platform.client.impl.data.ProtoParcelable
import androidx.health.platform.client.proto.ResponseProto
import androidx.health.platform.client.response.InsertDataResponse

class InsertDataResponseParser : (ByteArray) -> ProtoParcelable<*> {
  override fun invoke(proto: ByteArray): ProtoParcelable<*> =
    InsertDataResponse(ResponseProto.InsertDataResponse.parseFrom(proto).dataPointUidList)
}
