/*
 * Parses the bytes as a ResponseProto.ReadExerciseRouteResponse message and wraps it in
 * ReadExerciseRouteResponse, the parser HealthResponseCreator uses for index 6.
 */
package app.health.response

import androidx.health.platform.client.impl.data.ProtoParcelable
import androidx.health.platform.client.proto.ResponseProto
import androidx.health.platform.client.response.ReadExerciseRouteResponse

class ReadExerciseRouteResponseParser : (ByteArray) -> ProtoParcelable<*> {
  override fun invoke(proto: ByteArray): ProtoParcelable<*> =
    ReadExerciseRouteResponse(
      ResponseProto.ReadExerciseRouteResponse.parseFrom(proto)
    )
}
