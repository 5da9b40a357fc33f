/*
 * Turns the asynchronous outcomes of a calibration run into analytics events and navigation for
 * PlacementCalibration1Fragment. Every entry point returns at once when the fragment is no longer
 * added, and most clear hasPendingAction first. onResponse either stops on a privacy-mode flag or
 * resets the fragment's debouncer and sends a new action. That action carries a fresh
 * CalibrationCallback wrapped in IndexedCallback with the debouncer. onSuccess,
 * onFinishedWithResult and onResults end by handing a CalibrationResult to goToResult, while
 * onError only clears loading, reports and calls t0_2.k.
 */
package app.calibration

import app.callback2.ListCallback
import app.callbacks.ActionSender
import app.callbacks.IndexedCallback
import com.smarthome.spec.bean.ActionRequest
import com.segment.analytics.kotlin.core.t0_2
import com.smarthome.provisioning.placement.PlacementCalibration1Fragment
import com.smarthome.spec.bean.PropertyResult
import error.codes.Analytics
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class CalibrationCallback(
    val fragment: PlacementCalibration1Fragment
) : ListCallback {

    fun onSuccess() {
        if (!fragment.isAdded) return
        fragment.hasPendingAction = false
        val audioSource = fragment.source
        val id = fragment.calibrationId
        if (Analytics.shouldTrack(id)) {
            Analytics.track("Calibration Succeeded", Analytics.calibrationProperties(audioSource, id))
        }
        PlacementCalibration1Fragment.goToResult(fragment, CalibrationResult.success())
    }

    override fun onError(throwable: Throwable?) {
        if (!fragment.isAdded) return
        fragment.hasPendingAction = false
        // Unlike the paths that call goToResult, this one stays on the screen, so the loading
        // state is turned off here.
        fragment.setLoadingState(false)
        val audioSource = fragment.source
        val id = fragment.calibrationId
        var failureReason = "calibration_failed"
        // Walks the cause chain outward to inward; any UnknownHostException, ConnectException or
        // SocketTimeoutException in it changes the reason. Example: a RuntimeException caused by a
        // SocketTimeoutException is reported as device_communication_failed. A null throwable
        // keeps calibration_failed.
        var current = throwable
        while (current != null) {
            if (current is UnknownHostException || current is ConnectException || current is SocketTimeoutException) {
                failureReason = "device_communication_failed"
                break
            }
            current = current.cause
        }
        Analytics.trackCalibrationFailed(audioSource, id, failureReason)
        t0_2.k(2131952408)
    }

    override fun onResponse(list: List<*>?) {
        if (!fragment.isAdded) return
        // Only the first element is read and cast to PropertyResult. A null or empty list skips
        // the check and falls through to restarting the request.
        if (!list.isNullOrEmpty()) {
            val first = list[0] as PropertyResult
            // Code 0 with a true value is treated as privacy mode being on. The flow stops here,
            // reports privacy_mode_enabled, and sends no new action.
            if (first.code == 0 && first.valueAsBoolean) {
                fragment.hasPendingAction = false
                fragment.setLoadingState(false)
                Analytics.trackCalibrationFailed(
                    fragment.source,
                    fragment.calibrationId,
                    "privacy_mode_enabled"
                )
                t0_2.k(2131951821)
                return
            }
        }

        // Restart the poller and request the calibration results again
        val poller = fragment.debouncer
        // Deactivating, dropping any queued runnable, then reactivating leaves the poller with no
        // pending runnable, active set to true and retryCount back at 0 before the new request
        // goes out.
        poller.active = false
        val pending = poller.pendingRunnable
        if (pending != null) {
            poller.handler.removeCallbacks(pending)
        }
        poller.pendingRunnable = null
        poller.active = true
        poller.retryCount = 0
        // Runs on every response that does not stop for privacy mode, so each restart logs another
        // calibration-started event.
        fragment.calibrationStarted = true
        Analytics.trackCalibrationStarted(fragment.source, fragment.calibrationId)
        val callback = CalibrationCallback(fragment)
        if (poller.active) {
            val properties = ArrayList<ActionRequest.In>()
            // The new request sends an empty property list. A new CalibrationCallback for the same
            // fragment is passed to IndexedCallback together with the poller.
            ActionSender.doAction(
                com.bumptech.glide.e.d, 9, 4, properties,
                IndexedCallback(poller, 8, callback, false)
            )
        }
    }

    fun onFinishedWithResult(reason: String) {
        if (!fragment.isAdded) return
        fragment.hasPendingAction = false

        Analytics.trackCalibrationFailed(fragment.source, fragment.calibrationId, reason)

        // Whatever reason is passed, it is only used for analytics; the screen always receives the
        // noPerson result.
        PlacementCalibration1Fragment.goToResult(fragment, CalibrationResult.noPerson())
    }

    fun onResults(list: ArrayList<AdjustmentHint?>) {
        if (!fragment.isAdded) return
        fragment.hasPendingAction = false

        val audioSource = fragment.source
        val id = fragment.calibrationId
        var horizontalDistanceAction: String? = null
        var verticalDistanceAction: String? = null
        var angleAction: String? = null

        // Keeps the first recognised hint of each type; once a slot is set, later hints of that
        // type are skipped. Null entries are ignored. A hint with an unknown direction leaves its
        // slot null, so a later hint of the same type can still fill it.
        val it: Iterator<AdjustmentHint?> = list.iterator()
        while (true) {
            if (!it.hasNext()) break
            val adjustmentHint = it.next()
            if (adjustmentHint == null) continue
            else if (horizontalDistanceAction == null && "width" == adjustmentHint.type) {
                if ("closer" == adjustmentHint.direction) {
                    horizontalDistanceAction = "horizontal_distance_closer"
                } else if ("farther" == adjustmentHint.direction) {
                    horizontalDistanceAction = "horizontal_distance_farther"
                }
                continue
            } else if (verticalDistanceAction == null && "height" == adjustmentHint.type) {
                if ("raise" == adjustmentHint.direction) {
                    verticalDistanceAction = "vertical_distance_raise"
                } else if ("lower" == adjustmentHint.direction) {
                    verticalDistanceAction = "vertical_distance_lower"
                }
                continue
            } else if (angleAction != null || "angle" != adjustmentHint.type) {
                continue
            }
            if ("clockwise" == adjustmentHint.direction) {
                angleAction = "angle_clockwise"
            } else if ("counterclockwise" == adjustmentHint.direction) {
                angleAction = "angle_counterclockwise"
            }
        }

        // Priority is horizontal, then vertical, then angle. Example: hints [height raise, width
        // closer] give horizontal_distance_closer. With nothing recognised, the reason is
        // calibration_result_invalid.
        var failureReason =
            if (horizontalDistanceAction != null) {
                horizontalDistanceAction
            } else if (verticalDistanceAction != null) {
                verticalDistanceAction
            } else if (angleAction != null) {
                angleAction
            } else {
                "calibration_result_invalid"
            }

        Analytics.trackCalibrationFailed(audioSource, id, failureReason)
        // The full list, including null and unrecognised hints, is handed to the result screen.
        PlacementCalibration1Fragment.goToResult(fragment, CalibrationResult.adjustment(list))
    }
}
