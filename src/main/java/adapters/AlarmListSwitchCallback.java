/*
 * Hides or shows the enable switch of a list row by position, using the activity's cache that
 * AlarmListAdapter fills on each bind. A position with no cached switch is ignored.
 */
package adapters;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.smarthome.alarm.AlarmListActivity;

import app.listener.SwitchVisibilityListener;

public final class AlarmListSwitchCallback implements SwitchVisibilityListener {
    public final AlarmListActivity activity;

    public AlarmListSwitchCallback(AlarmListActivity alarmListActivity) {
        this.activity = alarmListActivity;
    }

    @Override
    public final void hideSwitch(int position) {
        if (this.activity.cache.get(position) != null) {
            ((SwitchCompat) this.activity.cache.get(position)).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void showSwitch(int position) {
        if (this.activity.cache.get(position) != null) {
            ((SwitchCompat) this.activity.cache.get(position)).setVisibility(View.VISIBLE);
        }
    }
}
