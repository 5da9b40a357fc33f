/*
 * Callback pair for an action: a result on success, or the thrown error.
 */
package app.callback2;

import com.smarthome.spec.bean.ActionResult;

public interface ActionCallback {
    void onActionResult(ActionResult actionResult);

    void onError(Throwable th);
}
