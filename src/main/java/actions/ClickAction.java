package actions;

import android.view.View;

import com.smarthome.alarm.CreateAlarmActivity;
import com.smarthome.alarm.CreateLightSleepAlarmActivity;

/**
 * Click on one weekday button of an alarm screen, picked by kind: 5 the alarm screen, 6 the light
 * sleep alarm screen. index is the day, 0 Monday to 6 Sunday; the click flips that day.
 */
public final class ClickAction implements View.OnClickListener {
    public final Object activity;
    public final int index;
    public final int kind;

    public ClickAction(Object activity, int index, int kind) {
        this.activity = activity;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 5:
                CreateAlarmActivity.toggleDayButton(((CreateAlarmActivity) this.activity).dayButtons[this.index]);
                return;
            default:
                CreateLightSleepAlarmActivity.toggleDayButton(((CreateLightSleepAlarmActivity) this.activity).dayButtons[this.index]);
                return;
        }
    }
}
