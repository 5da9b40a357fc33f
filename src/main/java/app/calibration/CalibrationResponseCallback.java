/*
 * Interprets one reply to the calibration-result action and decides whether calibration ends or
 * the poller tries again. A reply counts only when its code is 0 and it has an output with piid 7
 * whose value is non-blank and not "{}"; that value is parsed as JSON. placementResult true
 * reports success, and personDetected true reports the adjustHints as AdjustmentHint objects. When
 * both are false, the fragment moves to the no-person result. Every other reply, and every error,
 * goes to scheduleRetry, so polling continues until a result arrives, the attempt limit is hit or
 * the poller is made inactive.
 */
package app.calibration;

import com.smarthome.provisioning.placement.PlacementCalibration1Fragment;
import com.smarthome.spec.bean.ActionResult;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import app.callback2.ActionCallback;

import error.codes.Analytics;

public final class CalibrationResponseCallback implements ActionCallback
{
    public final CalibrationCallback callback;
    public final CalibrationPoller poller;

    public CalibrationResponseCallback(CalibrationPoller poller, CalibrationCallback callback) {
        this.poller = poller;
        this.callback = callback;
    }

    @Override
    public final void onActionResult(ActionResult result) {
        CalibrationPoller calibrationPoller = this.poller;
        // An inactive poller means calibration was stopped, so a late reply is ignored and no
        // retry is scheduled.
        if (!calibrationPoller.active) {
            return;
        }
        if (result.code == 0) {
            ArrayList<ActionResult.Out> arrayList = result.out;
            if (arrayList != null && !arrayList.isEmpty()) {
                Iterator<ActionResult.Out> iterator = result.out.iterator();
                ActionResult.Out out = null;
                // Only the first output with piid 7 is used; outputs with any other piid are
                // skipped.
                while (iterator.hasNext()) {
                    ActionResult.Out candidate = iterator.next();
                    if (candidate.piid != 7) continue;
                    out = candidate;
                    break;
                }
                if (out != null) {
                    String value = out.getValueAsString();
                    if (value != null && !value.isEmpty()) {
                        String trimmed = value.trim();
                        // an empty object means the device has no result yet
                        if (!trimmed.isEmpty() && !trimmed.equals("{}")) {
                            try {
                                // getBoolean, getJSONArray and getString throw when a key is
                                // missing or has the wrong type. The catch below then ends with
                                // calibration_result_invalid instead of polling again.
                                JSONObject jsonObject = new JSONObject(value);
                                boolean placementResult = jsonObject.getBoolean("placementResult");
                                boolean personDetected = jsonObject.getBoolean("personDetected");
                                // placementResult is checked first, so a reply with both flags
                                // true counts as success and its hints are not read.
                                if (placementResult) {
                                    CalibrationCallback calibrationCallback = this.callback;
                                    calibrationCallback.onSuccess();
                                    return;
                                }
                                if (personDetected) {
                                    CalibrationCallback calibrationCallback = this.callback;
                                    JSONArray jSONArray = jsonObject.getJSONArray("adjustHints");
                                    ArrayList<AdjustmentHint> hints = new ArrayList<AdjustmentHint>();
                                    // Example: adjustHints [{"type":"a","direction":"b"}] yields
                                    // one AdjustmentHint(a, b). An empty array yields an empty
                                    // list, which is still passed to onResults.
                                    for (int index = 0; index < jSONArray.length(); ++index) {
                                        JSONObject jSONObject = jSONArray.getJSONObject(index);
                                        String type = jSONObject.getString("type");
                                        String direction = jSONObject.getString("direction");
                                        hints.add(new AdjustmentHint(type, direction));
                                    }
                                    hints.toString();
                                    calibrationCallback.onResults(hints);
                                    return;
                                }
                                PlacementCalibration1Fragment placementCalibration1Fragment = this.callback.getFragment();
                                boolean added = placementCalibration1Fragment.isAdded();
                                // A fragment that is no longer attached is not navigated, and the
                                // reply is dropped without a retry.
                                if (!added) {
                                    return;
                                }
                                // Clearing the flag lets a later tap on the calibration button
                                // send a new request.
                                placementCalibration1Fragment.hasPendingAction = false;
                                Analytics.logCalibrationEvent(placementCalibration1Fragment.getSource(), placementCalibration1Fragment.calibrationId, "no_person");
                                PlacementCalibration1Fragment.goToResult(placementCalibration1Fragment, CalibrationResult.noPerson());
                                return;
                            }
                            catch (Exception e) {
                                CalibrationCallback calibrationCallback = this.callback;
                                calibrationCallback.onFinishedWithResult("calibration_result_invalid");
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached for a non-zero code, a null or empty output list, no piid 7 output, or a null,
        // blank or "{}" value; each of these polls again after the delay.
        CalibrationPoller.scheduleRetry(calibrationPoller, this.callback);
    }

    @Override
    public final void onError(Throwable throwable) {
        CalibrationPoller calibrationPoller = this.poller;
        if (!calibrationPoller.active) {
            return;
        }
        // Errors are handled like a reply with no result yet and lead to another delayed attempt.
        CalibrationPoller.scheduleRetry(calibrationPoller, this.callback);
    }
}
