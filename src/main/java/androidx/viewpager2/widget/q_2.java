package androidx.viewpager2.widget;

import androidx.core.graphics.TypefaceCompat;

import adapters.AlarmListSwitchCallback;
import com.smarthome.alarm.AlarmListActivity;

/**
 * Lambda-replacement holding an int and an owner, chosen by kind.
 * Kind 2 (new q_2(code, 2, callback)): a typeface request failed with code; posted on the
 * caller's handler, it tells the callback.
 * Kind 3 (new q_2(position, 3, switchCallback)) is built by app/sleep/ClickHandler for an alarm
 * row; it runs once the device has deleted that alarm.
 */
public final class q_2 implements Runnable {
    public final int value;
    public final int kind;
    public final Object owner;

    public q_2(int value, int kind, Object owner) {
        this.value = value;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                ((TypefaceCompat.ResourcesCallbackAdapter) owner).onTypefaceRequestFailed(value);
                return;
            case 3:
                {
                    // The device deleted the alarm of row value: the row goes, the open slide
                    // menu closes, and an emptied list shows the empty view.
                    AlarmListActivity activity = ((AlarmListSwitchCallback) owner).activity;
                    activity.alarms.remove(value);
                    activity.rvContent.closeMenu();
                    activity.adapter.notifyDataSetChanged();
                    activity.dataChanged = true;
                    if (activity.alarms.isEmpty()) {
                        AlarmListActivity.clearAlarms(activity);
                    }
                    return;
                }
            default:
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }
}
