/*
 * Handles the reply to an action whose first output value is parsed by
 * RingtoneCatalog.parseRingtones. This happens only when code is 0 and out has at least one entry.
 * A nonempty result replaces RingtoneCatalog.cachedRingtones. The parsed list is then handed to an
 * o_2 runnable on the UI thread; it is null after a nonzero code, no output or a JSONException.
 * onError instead posts a TaskDispatcher to the UI thread.
 */
package app.test.oqc;

import androidx.activity.o_2;

import app.callback.TaskDispatcher;
import app.callback2.ActionCallback;

import adapters.RingtoneCatalog;

import com.smarthome.spec.bean.ActionResult;
import com.smarthome.test.OqcTestActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONException;

/* ActionCallback：解析返回的列表并缓存，然后交给 UI 线程处理 */
public final class PropertyReadCallback implements ActionCallback {
    public final OqcTestActivity activity;

    public PropertyReadCallback(OqcTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActionResult(ActionResult result) {
        ArrayList parsed = null;
        if (result.code == 0 && result.out != null && !result.out.isEmpty()) {
            try {
                parsed = RingtoneCatalog.parseRingtones(result.out.get(0).getValueAsString());
                // An empty list is still passed on, but it leaves the previous cache in place.
                if (!parsed.isEmpty()) {
                    RingtoneCatalog.cachedRingtones = parsed;
                }
            } catch (JSONException ignored) {
                LinkedHashMap valueMap = OqcTestActivity.soundCodes;
            }
        } else {
            LinkedHashMap valueMap = OqcTestActivity.soundCodes;
        }
        ArrayList ringtones = parsed;
        o_2 dispatchRunnable = new o_2(21, this, ringtones);
        activity.runOnUiThread(dispatchRunnable);
    }

    @Override
    public final void onError(Throwable t) {
        LinkedHashMap valueMap = OqcTestActivity.soundCodes;
        TaskDispatcher cmd = new TaskDispatcher(this, 19);
        activity.runOnUiThread(cmd);
    }
}
