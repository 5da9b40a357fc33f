package app.test.oqc;

import com.smarthome.spec.bean.ActionResult;
import com.smarthome.test.OqcTestActivity;

import java.util.Date;

/**
 * Answers of the OQC test's actions, chosen by kind: new ActionCallback(kind, activity, label).
 * Kind 4: one step of the automatic screen test; its answer (code and outputs) or error is written
 * to the test log.
 */
public final class ActionCallback implements app.callback2.ActionCallback {
    public final int kind;
    public final OqcTestActivity activity;
    public final String label;

    public ActionCallback(int kind, OqcTestActivity activity, String label) {
        this.kind = kind;
        this.activity = activity;
        this.label = label;
    }

    @Override
    public final void onActionResult(ActionResult result) {
        switch (kind) {
            case 4: {
                StringBuilder sb = new StringBuilder("[")
                        .append(activity.timeFormat.format(new Date()))
                        .append("] <<< 屏幕自动测试[").append(label).append("]  code=").append(result.code);
                if (result.out != null) {
                    for (ActionResult.Out o : result.out) {
                        sb.append("\n  piid=").append(o.piid).append("  value=").append(o.value);
                    }
                }
                activity.appendLog(sb.toString());
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onError(Throwable t) {
        switch (kind) {
            case 4:
                activity.appendLog("[" + activity.timeFormat.format(new Date()) + "] <<< 屏幕自动测试[" + label
                        + "] ERROR: " + t.getMessage());
                return;
            default:
                return;
        }
    }
}
