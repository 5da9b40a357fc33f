package app.callbacks;

import app.calibration.CalibrationCallback;
import app.calibration.CalibrationPoller;
import app.callback2.ActionCallback;
import com.smarthome.spec.bean.ActionResult;

/**
 * Device action answers, chosen by kind. Built as new IndexedCallback(owner, kind, target, flag).
 */
public final class IndexedCallback implements ActionCallback {
    public final Object owner;
    public final int kind;
    public final Object target;
    public final boolean flag;

    public IndexedCallback(Object owner, int kind, Object target, boolean flag) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Kind 8: the device answered the calibration start (owner the poller, target the calibration
     * callback); on success its result is polled a second later.
     */
    @Override
    public void onActionResult(ActionResult actionResult) {
        switch (kind) {
            case 8:
                if (actionResult.code == 0) {
                    CalibrationPoller.scheduleRetry((CalibrationPoller) owner, (CalibrationCallback) target);
                } else {
                    ((CalibrationCallback) target).onError(
                            new IllegalStateException("calibration start failed, code=" + actionResult.code));
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        switch (kind) {
            case 8:
                ((CalibrationCallback) target).onError(throwable);
                return;
            default:
                return;
        }
    }
}
