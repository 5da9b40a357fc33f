/*
 * Sends named events with property maps to a Segment analytics client built for the current server
 * region. init must run first: until it does, client is null and track drops events without error.
 * track copies the properties, may add a device_uuid, converts each value to JSON and hands the
 * result to the client. reset clears the client's state and the record of finished calibrations.
 * Calibration failures pass through shouldTrack, so a given calibration id is reported at most
 * once.
 */
package error.codes

import android.content.Context
import app.callback3.RegionHelper
import com.segment.analytics.kotlin.android.AndroidStorageProvider
import com.segment.analytics.kotlin.core.Configuration
import errors.FailReasonFormatter
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Product analytics on the Segment-compatible collector of the current region (its Jitsu host and
 * write key). Every event carries the current device unless it says otherwise with
 * "_sleepal_skip_device_uuid"; calibration events go out once per calibration run.
 */
object Analytics {
    @JvmField
    val instance: Analytics = this

    @JvmField
    val tracker: Analytics = this

    @JvmField
    var client: com.segment.analytics.kotlin.core.Analytics? = null

    @JvmField
    var options: Configuration? = null

    private const val SKIP_DEVICE = "_sleepal_skip_device_uuid"
    /**
     * Calibration ids that have already reported a failure; every read and write of this set is
     * synchronized on the set itself.
     */
    private val finishedCalibrations = mutableSetOf<String>()

    fun init(context: Context, debug: Boolean) {
        val region = RegionHelper.getCurrentRegion()
        val configuration = Configuration(
            writeKey = region.jitsuWriteKey,
            application = context,
            storageProvider = AndroidStorageProvider,
            apiHost = region.jitsuHost,
            cdnHost = region.jitsuHost
        )
        options = configuration
        client = com.segment.analytics.kotlin.core.Analytics(configuration)
    }

    @JvmStatic
    fun track(event: String, properties: Map<String, Any?>?) {
        val values = LinkedHashMap<String, Any?>(properties.orEmpty())
        // The skip flag is removed so it never goes out as a property. Only the Boolean true
        // counts: the string "true" does not skip.
        val skipDevice = values.remove(SKIP_DEVICE) == true
        // A device_uuid the caller already set is kept; otherwise e.d is added, but only when it
        // is non-null.
        if (!skipDevice && values["device_uuid"] == null && com.bumptech.glide.e.d != null) {
            values["device_uuid"] = com.bumptech.glide.e.d
        }
        client?.track(event, JsonObject(values.mapValues { toJson(it.value) }))
    }

    @JvmStatic
    fun reset() {
        client?.reset()
        // Clearing here lets a calibration id be reported again after a reset.
        synchronized(finishedCalibrations) { finishedCalibrations.clear() }
    }

    @JvmStatic
    fun formatReason(reason: String?): String = FailReasonFormatter.format(reason)

    /** True until the calibration run has reported its outcome. */
    @JvmStatic
    fun shouldTrack(calibrationId: String?): Boolean =
        calibrationId.isNullOrEmpty() || synchronized(finishedCalibrations) { finishedCalibrations.add(calibrationId) }

    @JvmStatic
    fun calibrationProperties(source: String?, calibrationId: String?): Map<String, Any?> =
        mapOf("source" to source, "calibration_id" to calibrationId)

    @JvmStatic
    fun trackCalibrationStarted(source: String?, calibrationId: String?) {
        track("Calibration Started", calibrationProperties(source, calibrationId))
    }

    @JvmStatic
    fun trackCalibrationFailed(source: String?, calibrationId: String?, reason: String?) {
        if (shouldTrack(calibrationId)) {
            track("Calibration Failed", calibrationProperties(source, calibrationId) + ("fail_reason" to formatReason(reason)))
        }
    }

    @JvmStatic
    fun logCalibrationEvent(source: String?, calibrationId: String?, reason: String?) {
        trackCalibrationFailed(source, calibrationId, reason)
    }

    /**
     * Booleans and numbers keep their JSON types. Any other value, such as an enum or a nested
     * map, is sent as its toString text.
     */
    private fun toJson(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is Boolean -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        else -> JsonPrimitive(value.toString())
    }
}
