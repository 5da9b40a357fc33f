/*
 * Handles the reply to a ringtone-list request for the selection activity. A nonzero result code,
 * an onError call or a JSONException each lead to t0_2.k(2131952408). Otherwise the first output's
 * string value is parsed by RingtoneCatalog, stored as the shared cache when it is not empty, and
 * passed to the activity's loadRingtones.
 */
package ringtone;

import app.callback2.ActionCallback;
import adapters.RingtoneCatalog;
import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.alarm.ringtone.RingtoneSelectionActivity;
import com.smarthome.spec.bean.ActionResult;

import java.util.ArrayList;

import org.json.JSONException;

public final class RingtoneLoadCallback implements ActionCallback {
    public final RingtoneSelectionActivity activity;

    public RingtoneLoadCallback(RingtoneSelectionActivity ringtoneSelectionActivity) {
        this.activity = ringtoneSelectionActivity;
    }

    @Override // app.callback2.ActionCallback
    public final void onActionResult(ActionResult result) {
        if (result.code != 0) {
            t0_2.k(2131952408);
            return;
        }
        ArrayList<ActionResult.Out> arrayList = result.out;
        // With no output list, or an empty one, nothing is reported and the activity is not
        // updated.
        if (arrayList != null && !arrayList.isEmpty()) {
            try {
                // Only the first output entry is read. Any later entries are ignored.
                ArrayList parseRingtones = RingtoneCatalog.parseRingtones(arrayList.get(0).getValueAsString());
                // An empty parse leaves the earlier cache in place, but the activity still
                // receives the empty list. For example, zero parsed ringtones keep the old
                // cachedRingtones while loadRingtones gets a list of size 0.
                if (parseRingtones.size() > 0) {
                    RingtoneCatalog.cachedRingtones = parseRingtones;
                }
                this.activity.loadRingtones(parseRingtones);
            } catch (JSONException e) {
                t0_2.k(2131952408);
            }
        }
    }

    @Override // app.callback2.ActionCallback
    public final void onError(Throwable th) {
        t0_2.k(2131952408);
    }
}
