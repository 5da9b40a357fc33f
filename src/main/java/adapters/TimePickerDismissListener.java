/*
 * Applies the values of a two-picker popup when it closes, so a choice takes effect on any
 * dismissal. The mode picks the target type: the two alarm forms store hour and minute and refresh
 * their display, the light-sleep guide stores a wake time, and the profile screen reads the
 * pickers as year and month. The default sends the time to the device as a property. target is
 * cast per mode, so the mode and the target passed in must match.
 */
package adapters;

import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.smarthome.alarm.CreateAlarmActivity;
import com.smarthome.alarm.CreateLightSleepAlarmActivity;
import com.smarthome.provisioning.LightSleepAlarmGuideFragment;
import com.smarthome.provisioning.PersonalizedAnalysisFragment;
import com.smarthome.sleep.SleepSettingsActivity;
import com.smarthome.spec.bean.SetPropertiesRequest;
import com.smarthome.view.TextConfigNumberPicker1;

import app.callbacks.ActionSender;

import java.util.ArrayList;

public final class TimePickerDismissListener implements PopupWindow.OnDismissListener {
    public final int mode;
    public final TextConfigNumberPicker1 minutePicker;
    public final Object target;
    /**
     * The constructor takes the hour picker first and the minute picker second, so callers must
     * pass them in that order.
     */
    public final TextConfigNumberPicker1 hourPicker;

    public TimePickerDismissListener(Object obj, TextConfigNumberPicker1 textConfigNumberPicker1, TextConfigNumberPicker1 textConfigNumberPicker12, int i) {
        this.mode = i;
        this.target = obj;
        this.hourPicker = textConfigNumberPicker1;
        this.minutePicker = textConfigNumberPicker12;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        // Used through the NumberPicker base type, since only getValue is needed.
        NumberPicker numberPicker = this.minutePicker;
        NumberPicker numberPicker2 = this.hourPicker;
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                int i = CreateAlarmActivity.DEFAULT_INITIAL_VALUE;
                CreateAlarmActivity createAlarmActivity = (CreateAlarmActivity) obj;
                createAlarmActivity.hour = numberPicker2.getValue();
                createAlarmActivity.minute = numberPicker.getValue();
                // %02d pads both parts; hour 7 and minute 5 display as 07:05.
                createAlarmActivity.timeText.setText(String.format("%02d:%02d", createAlarmActivity.hour, createAlarmActivity.minute));
                return;
            case 1:
                CreateLightSleepAlarmActivity createLightSleepAlarmActivity = (CreateLightSleepAlarmActivity) obj;
                createLightSleepAlarmActivity.getClass();
                createLightSleepAlarmActivity.hour = numberPicker2.getValue();
                createLightSleepAlarmActivity.minute = numberPicker.getValue();
                // The light-sleep form redraws its window text instead of a plain time.
                createLightSleepAlarmActivity.updateWindowText();
                return;
            case 2:
                LightSleepAlarmGuideFragment lightSleepAlarmGuideFragment = (LightSleepAlarmGuideFragment) obj;
                lightSleepAlarmGuideFragment.getClass();
                lightSleepAlarmGuideFragment.wakeHour = numberPicker2.getValue();
                lightSleepAlarmGuideFragment.wakeMinute = numberPicker.getValue();
                // The guide recomputes its displayed range from the new wake time.
                lightSleepAlarmGuideFragment.updateTimeRange();
                return;
            case 3:
                PersonalizedAnalysisFragment personalizedAnalysisFragment = (PersonalizedAnalysisFragment) obj;
                personalizedAnalysisFragment.getClass();
                int value = numberPicker2.getValue();
                int value2 = numberPicker.getValue();
                // pickers hold years since 1900 and zero-based months
                int i3 = value + 1900;
                personalizedAnalysisFragment.birthYear = i3;
                // For example, picker values 95 and 0 give birth year 1995 and month 1.
                int i4 = value2 + 1;
                personalizedAnalysisFragment.birthMonth = i4;
                // The stored nickname is the formatted string of year and month, shown in
                // nicknameText before the profile is submitted.
                personalizedAnalysisFragment.nickname = personalizedAnalysisFragment.getString(2131952878, Integer.valueOf(i3), Integer.valueOf(i4));
                personalizedAnalysisFragment.nicknameText.setText(personalizedAnalysisFragment.nickname);
                personalizedAnalysisFragment.submitProfile(1);
                return;
            default:
                SleepSettingsActivity sleepSettingsActivity = (SleepSettingsActivity) obj;
                // time of day in minutes since midnight
                final int value3 = (numberPicker2.getValue() * 60) + numberPicker.getValue();
                ArrayList arrayList = new ArrayList();
                // Sent as an unsigned 16-bit value; 22:30 gives 22 * 60 + 30 = 1350, and the
                // largest possible value, 23:59, is 1439, well within range.
                arrayList.add(new SetPropertiesRequest.Uint16Param(com.bumptech.glide.e.d, 10, 4, (short) value3));
                // The callback is built with the same minute value and the settings activity.
                ActionSender.setProperties(arrayList, new androidx.constraintlayout.widget.w_2(value3, 9, sleepSettingsActivity));
                return;
        }
    }
}
