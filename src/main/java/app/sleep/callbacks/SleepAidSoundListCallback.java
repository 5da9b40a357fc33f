/*
 * Loads the sleep-aid sound list from a device action: the first output value is parsed as JSON
 * into sounds for SleepAidSoundListActivity. A failed code, missing output or a JSON error each
 * call t0_2.k with the load-failed string; a transport error calls showHint instead.
 */
package app.sleep.callbacks;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.sleep.SleepAidSoundListActivity;
import com.smarthome.spec.bean.ActionResult;
import com.welvetra.sleepal.android.R;

import java.util.ArrayList;

import org.json.JSONException;

import app.callback2.ActionCallback;

public final class SleepAidSoundListCallback implements ActionCallback {
    public final SleepAidSoundListActivity activity;

    public SleepAidSoundListCallback(SleepAidSoundListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionResult(ActionResult result) {
        if (result.code != 0) {
            t0_2.k(R.string.sleepaid_load_failed);
            return;
        }
        // Checked before get(0), so an empty output list can't throw.
        if (result.out == null || result.out.isEmpty()) {
            t0_2.k(R.string.sleepaid_load_failed);
            return;
        }
        try {
            ArrayList sounds = SleepAidSoundListActivity.parseSounds(activity,
                    result.out.get(0).getValueAsString());
            // An empty parsed list leaves the activity's current sounds in place.
            if (!sounds.isEmpty()) {
                SleepAidSoundListActivity.applySounds(activity, sounds);
            }
        } catch (JSONException e) {
            t0_2.k(R.string.sleepaid_load_failed);
        }
    }

    @Override
    public void onError(Throwable e) {
        SleepAidSoundListActivity.showHint(activity);
    }
}
