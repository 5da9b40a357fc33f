package app.dispatch2;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.main.SleepFragment;
import com.smarthome.spec.bean.ActionResult;

import app.callback2.ActionCallback;
import app.update.CalendarUtils;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Reads alarm info from an action result into the sleep screen. Every failure shows the same
 * message.
 */
public final class ActionResultCallback implements ActionCallback {

    public final SleepFragment fragment;

    public ActionResultCallback(SleepFragment sleepFragment) {
        this.fragment = sleepFragment;
    }

    @Override
    public final void onError(Throwable e) {
        t0_2.k(2131952408);
    }

    @Override
    public final void onActionResult(ActionResult actionResult) {
        // A non-zero code is treated like a failed call.
        if (actionResult.code != 0) {
            t0_2.k(2131952408);
            return;
        }
        ArrayList<ActionResult.Out> out = actionResult.out;
        if (out != null) {
            try {
                // Only the first output value is parsed: the device's alarm list, of which the
                // chip shows the one that rings next. Malformed JSON or an empty output list shows
                // the error message and keeps the previous alarm info.
                this.fragment.alarmInfo = CalendarUtils.formatDate(CalendarUtils.parseAlarms(out.get(0).getValueAsString()));
                this.fragment.updateAlarmTime();
            } catch (JSONException | IndexOutOfBoundsException e) {
                t0_2.k(2131952408);
            }
        }
    }
}
