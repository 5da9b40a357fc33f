/*
 * Handles the result of the request that loads alarms for the list screen. A nonzero code, a null
 * output list, a parse or index failure, or onError each show a toast and call clearAlarms. On
 * success the first output value is parsed, the alarms are appended and sorted, the adapter is
 * refreshed and the rotation animator is cancelled.
 */
package adapters;

import android.animation.Animator;
import android.view.View;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.R;
import com.smarthome.alarm.AlarmListActivity;
import com.smarthome.spec.bean.ActionResult;

import app.callback2.ActionCallback;
import app.update.CalendarUtils;

import java.util.ArrayList;

import org.json.JSONException;

public final class AlarmListRequestCallback implements ActionCallback {
    public final AlarmListActivity activity;

    public AlarmListRequestCallback(AlarmListActivity alarmListActivity) {
        this.activity = alarmListActivity;
    }

    @Override // app.callback2.ActionCallback
    public final void onActionResult(ActionResult actionResult) {
        if (actionResult.code != 0) {
            t0_2.k(R.string.common_error_please_try_again);
            AlarmListActivity.clearAlarms(this.activity);
            return;
        }
        ArrayList<ActionResult.Out> arrayList = actionResult.out;
        if (arrayList == null) {
            t0_2.k(2131952408);
            AlarmListActivity.clearAlarms(this.activity);
            return;
        }
        try {
            // Only the first output is read. An empty output list throws
            // IndexOutOfBoundsException, which the catch below turns into the error path. Parsed
            // alarms are added to the existing list rather than replacing it.
            this.activity.alarms.addAll(CalendarUtils.parseAlarms(arrayList.get(0).getValueAsString()));
            this.activity.sortAlarms();
            this.activity.adapter.notifyDataSetChanged();
            this.activity.llContent.setVisibility(View.GONE);
            this.activity.llEmpty.setVisibility(View.VISIBLE);
            Animator animator = this.activity.rotationAnimator;
            // The animator may not exist, so it is cancelled only when present.
            if (animator != null) {
                animator.cancel();
            }
        } catch (JSONException | IndexOutOfBoundsException e) {
            t0_2.k(2131952408);
            AlarmListActivity.clearAlarms(this.activity);
        }
    }

    @Override // app.callback2.ActionCallback
    public final void onError(Throwable th) {
        t0_2.k(2131952408);
        AlarmListActivity.clearAlarms(this.activity);
    }
}
