/*
 * Handles the answer to a device action: a failed code, an error, or an output that can't be
 * parsed ends in DeviceControlActivity.showToastOnce, while a successful output is parsed by
 * AppUtils.parseAutomationList and passed to refreshStageTexts.
 */
package app.dispatch;

import com.smarthome.light.DeviceControlActivity;
import com.smarthome.spec.bean.ActionResult;

import org.json.JSONException;

import app.compat.AppUtils;

public final class ActionCallback implements app.callback2.ActionCallback {

    public final DeviceControlActivity activity;

    public ActionCallback(DeviceControlActivity deviceControlActivity) {
        this.activity = deviceControlActivity;
    }

    @Override 
    public final void onActionResult(ActionResult actionResult) {
        if (actionResult.code != 0) {
            DeviceControlActivity.showToastOnce(this.activity);
            return;
        }
        // A successful result with no out list changes nothing on screen.
        if (actionResult.out != null) {
            try {
                // Only the first output is read; an empty out list throws
                // IndexOutOfBoundsException and shows the toast, as malformed JSON does.
                DeviceControlActivity.refreshStageTexts(this.activity, AppUtils.parseAutomationList(((ActionResult.Out) actionResult.out.get(0)).getValueAsString()));
            } catch (JSONException | IndexOutOfBoundsException e) {
                DeviceControlActivity.showToastOnce(this.activity);
            }
        }
    }

    @Override // app.callback2.ActionCallback
    public final void onError(Throwable th) {
        DeviceControlActivity.showToastOnce(this.activity);
    }

}
