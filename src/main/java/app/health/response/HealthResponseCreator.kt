/*
 * Rebuilds parcelled objects for Android's Parcelable machinery, with index fixing which single
 * type a creator instance produces. For indexes 0 to 6, createFromParcel picks the matching parser
 * from this package and delegates to readResponse. readResponse must consume the leading storage
 * int before the payload, since that int decides how the rest is read. newArray uses the same
 * index mapping, so arrays share the element type of the objects createFromParcel returns.
 */
package app.health.response

import android.os.Parcel
import android.os.Parcelable
import androidx.health.platform.client.impl.data.ProtoParcelable
import androidx.health.platform.client.response.AggregateDataResponse
import androidx.health.platform.client.response.GetChangesResponse
import androidx.health.platform.client.response.GetChangesTokenResponse
import androidx.health.platform.client.response.InsertDataResponse
import androidx.health.platform.client.response.ReadDataRangeResponse
import androidx.health.platform.client.response.ReadDataResponse
import androidx.health.platform.client.response.ReadExerciseRouteResponse
import app.sleep.TextHelper
import com.bumptech.glide.r
import com.smarthome.feedback.model.FeedbackContext

/**
 * [Parcelable.Creator] implementation for responses, selected by [index].
 *
 * Indexes 0 to 6 read a health response, stored either as a byte array (0) or in shared
 * memory (1); any other index creates a [FeedbackContext].
 */
class HealthResponseCreator(
  @JvmField val index: Int,
) : Parcelable.Creator<Any?> {
  override fun createFromParcel(parcel: Parcel): Any? {
    return when (index) {
      0 -> readResponse(parcel, AggregateDataResponseParser())
      1 -> readResponse(parcel, GetChangesResponseParser())
      2 -> readResponse(parcel, GetChangesTokenResponseParser())
      3 -> readResponse(parcel, InsertDataResponseParser())
      4 -> readResponse(parcel, ReadDataRangeResponseParser())
      5 -> readResponse(parcel, ReadDataResponseParser())
      6 -> readResponse(parcel, ReadExerciseRouteResponseParser())
      else -> FeedbackContext(parcel)
    }
  }

  private fun readResponse(parcel: Parcel, parser: (ByteArray) -> ProtoParcelable<*>): ProtoParcelable<*>? {
    // Any storage value other than 0 or 1, for example 2, throws IllegalArgumentException with a
    // message built from that value.
    return when (val storage = parcel.readInt()) {
      // A null array from createByteArray makes readResponse return null without calling the
      // parser.
      0 -> parser(parcel.createByteArray() ?: return null)
      1 -> parcel.r(parser)
      else -> throw IllegalArgumentException(TextHelper.concatIntString(storage, "Unknown storage: "))
    }
  }

  /**
   * The cast succeeds at run time because JVM arrays are covariant; the returned array keeps its
   * specific element type. Indexes above 6 map to FeedbackContext here as they do in
   * createFromParcel.
   */
  @Suppress("UNCHECKED_CAST")
  override fun newArray(size: Int): Array<Any?> =
    when (index) {
      0 -> arrayOfNulls<AggregateDataResponse>(size)
      1 -> arrayOfNulls<GetChangesResponse>(size)
      2 -> arrayOfNulls<GetChangesTokenResponse>(size)
      3 -> arrayOfNulls<InsertDataResponse>(size)
      4 -> arrayOfNulls<ReadDataRangeResponse>(size)
      5 -> arrayOfNulls<ReadDataResponse>(size)
      6 -> arrayOfNulls<ReadExerciseRouteResponse>(size)
      else -> arrayOfNulls<FeedbackContext>(size)
    } as Array<Any?>
}
