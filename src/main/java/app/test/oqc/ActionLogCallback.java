/*
 * Receives the outcome of a device action, appends a log line made of the current time from
 * activity.timeFormat, the label, the result code and one piid/value line per returned output, and
 * then posts a ResultTextUpdater to mark statusView. Failure (mode 0) is shown for a nonzero code,
 * for a nonzero value from OqcTestActivity.parseResultCode, or when onError is called; only code 0
 * that parses to 0 shows success (mode 1). The label appears in every log line, so entries from
 * different tests can be told apart.
 */
package app.test.oqc;

import android.widget.TextView;

import app.callback2.ActionCallback;

import com.smarthome.spec.bean.ActionResult;
import com.smarthome.test.OqcTestActivity;

import java.util.Date;
import java.util.LinkedHashMap;

/* ActionCallback：通用日志 + 结果判断 */
public final class ActionLogCallback implements ActionCallback {
    public final OqcTestActivity activity;
    public final String label;
    public final TextView statusView;

    public ActionLogCallback(OqcTestActivity activity, String label, TextView statusView) {
        this.activity = activity;
        this.label = label;
        this.statusView = statusView;
    }

    @Override
    public final void onActionResult(ActionResult result) {
        StringBuilder sb = new StringBuilder("[");
        OqcTestActivity activity = this.activity;
        sb.append(activity.timeFormat.format(new Date()));
        sb.append("] <<< ");
        sb.append(this.label);
        sb.append("  code=");
        sb.append(result.code);

        // With null or empty out, the entry ends after the code, for example "[time] <<< label
        // code=-1".
        if (result.out != null && !result.out.isEmpty()) {
            for (ActionResult.Out o : result.out) {
                sb.append("\n  piid=").append(o.piid).append("  value=").append(o.value);
            }
        }
        activity.appendLog(sb.toString());

        // A nonzero code fails at once without calling parseResultCode, so any output values are
        // logged but not interpreted.
        if (result.code != 0) {
            TextView tv = this.statusView;
            // The view is changed only through runOnUiThread, never directly from this callback.
            activity.runOnUiThread(new ResultTextUpdater(activity, tv, 0));
            LinkedHashMap valueMap = OqcTestActivity.soundCodes;
            return;
        }

        int parsed = OqcTestActivity.parseResultCode(activity, result);
        if (parsed == 0) {
            TextView tv = this.statusView;
            activity.runOnUiThread(new ResultTextUpdater(activity, tv, 1));
            return;
        }

        TextView tv = this.statusView;
        activity.runOnUiThread(new ResultTextUpdater(activity, tv, 0));
    }

    @Override
    public final void onError(Throwable t) {
        OqcTestActivity activity = this.activity;
        activity.appendLog("[" + activity.timeFormat.format(new Date()) + "] <<< " + this.label + " ERROR: " + t.getMessage());
        activity.runOnUiThread(new ResultTextUpdater(activity, this.statusView, 0));
        LinkedHashMap valueMap = OqcTestActivity.soundCodes;
    }
}
