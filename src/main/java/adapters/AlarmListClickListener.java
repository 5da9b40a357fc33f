/*
 * Handles clicks on the alarm list screen, with the constructor's mode choosing the action. Mode 0
 * opens the add-alarm menu with a fade and staggered entry animations, and modes 1 and 2 only
 * close it. Mode 3, mode 4 and any other value close the menu and start an alarm editor for a
 * result, passing alarm_mode 0. The light-sleep editor uses request code 92, while regular and
 * force-wake alarms both use CreateAlarmActivity with code 90.
 */
package adapters;

import android.content.Intent;
import android.view.View;

import com.smarthome.alarm.AlarmListActivity;
import com.smarthome.alarm.CreateAlarmActivity;
import com.smarthome.alarm.CreateLightSleepAlarmActivity;

public final class AlarmListClickListener implements View.OnClickListener {
    public final int mode;
    public final AlarmListActivity activity;

    public AlarmListClickListener(AlarmListActivity alarmListActivity, int mode) {
        this.mode = mode;
        this.activity = alarmListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlarmListActivity alarmListActivity = this.activity;
        switch (this.mode) {
            case 0:
                // The flag is set here and never cleared in this class, so further taps do nothing
                // while it stays true.
                if (!alarmListActivity.isMenuVisible) {
                    alarmListActivity.isMenuVisible = true;
                    alarmListActivity.bt_add.setVisibility(View.GONE);
                    alarmListActivity.menuLayout.setVisibility(View.VISIBLE);
                    // Alpha is reset to 0 first so that each opening fades in from invisible,
                    // whatever state a previous animation left.
                    alarmListActivity.menuLayout.setAlpha(0.0f);
                    alarmListActivity.menuLayout.animate().alpha(1.0f).setDuration(250L).start();
                    // Menu entries appear one after another, 50 ms apart
                    AlarmListActivity.animateIn(0L, alarmListActivity.optionThree);
                    // The resulting delays are 0, 50, 100 and 150 ms for optionThree, optionFour,
                    // optionFive and ivMenuView.
                    long delay = 50;
                    AlarmListActivity.animateIn(delay, alarmListActivity.optionFour);
                    delay += 50;
                    AlarmListActivity.animateIn(delay, alarmListActivity.optionFive);
                    AlarmListActivity.animateIn(delay + 50, alarmListActivity.ivMenuView);
                    break;
                }
                break;
            case 1: {
                alarmListActivity.hideMenu();
                break;
            }
            case 2: {
                alarmListActivity.hideMenu();
                break;
            }
            case 3: {
                alarmListActivity.hideMenu();
                Intent intent = new Intent(alarmListActivity, CreateLightSleepAlarmActivity.class);
                intent.putExtra("alarm_mode", 0);
                alarmListActivity.startActivityForResult(intent, 92);
                break;
            }
            case 4: {
                alarmListActivity.hideMenu();
                Intent intent = new Intent(alarmListActivity, CreateAlarmActivity.class);
                intent.putExtra("alarm_mode", 0);
                // This extra marks the new alarm as force-wake, and the default branch leaves it
                // out, which gives a regular alarm.
                intent.putExtra("extra_alarm_type", "force_wake_alarm");
                alarmListActivity.startActivityForResult(intent, 90);
                break;
            }
            // Covers mode 5 and any value not listed above.
            default: {
                alarmListActivity.hideMenu();
                Intent intent = new Intent(alarmListActivity, CreateAlarmActivity.class);
                intent.putExtra("alarm_mode", 0);
                alarmListActivity.startActivityForResult(intent, 90);
                break;
            }
        }
    }
}
