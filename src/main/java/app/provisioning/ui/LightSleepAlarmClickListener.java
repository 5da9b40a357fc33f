/*
 * Handles clicks on the light-sleep alarm setup screen, with one behaviour per action code. Codes
 * 0 and 1 open popups for the wake time and the light-sleep window, seeded from the fragment's
 * wakeHour, wakeMinute and durationMinutes. Code 2 packs the fragment's choices into an Alarm,
 * turns it into JSON and sends it with ActionSender. Code 3 opens MainActivity and closes the
 * current activity. Codes 4 and above set the option state to 0 or 1.
 */
package app.provisioning.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import adapters.Alarm;
import adapters.SelectionClickListener;
import adapters.TimePickerDismissListener;

import app.callbacks.ActionSender;
import app.compat.AppUtils;
import app.dispatch2.TaskDispatcher;
import app.dispatch2.TwoDigitFormatter;
import app.update.CalendarUtils;

import androidx.core.content.ContextCompat;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.main.MainActivity;
import com.smarthome.provisioning.LightSleepAlarmGuideFragment;
import com.smarthome.spec.bean.ActionRequest;
import com.smarthome.view.TextConfigNumberPicker1;

import java.util.ArrayList;

import org.json.JSONObject;

public final class LightSleepAlarmClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value above 4 acts like 5 and selects option 1.
     */
    public final int action;
    public final LightSleepAlarmGuideFragment fragment;

    public LightSleepAlarmClickListener(LightSleepAlarmGuideFragment lightSleepAlarmGuideFragment, int i) {
        this.action = i;
        this.fragment = lightSleepAlarmGuideFragment;
    }

    @Override
    public final void onClick(View view) {
        LightSleepAlarmGuideFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                View ttsStatsCard = LayoutInflater.from(fragment.requireContext()).inflate(2131558546, null);
                // -2 is WRAP_CONTENT, so the popup takes the size of its inflated layout.
                PopupWindow popupWindow = new PopupWindow(ttsStatsCard, -2, -2);
                TextConfigNumberPicker1 hourPickerView = (TextConfigNumberPicker1) ttsStatsCard.findViewById(2131362691);
                TextConfigNumberPicker1 minutePickerView = (TextConfigNumberPicker1) ttsStatsCard.findViewById(2131362692);
                AppUtils.disableNumberPickerInput(hourPickerView);
                AppUtils.disableNumberPickerInput(minutePickerView);
                // Ranges 0 to 23 and 0 to 59 give a 24-hour clock.
                hourPickerView.setMinValue(0);
                hourPickerView.setMaxValue(23);
                hourPickerView.setFormatter(new TwoDigitFormatter(8));
                minutePickerView.setMinValue(0);
                minutePickerView.setMaxValue(59);
                minutePickerView.setFormatter(new TwoDigitFormatter(9));
                hourPickerView.setValue(fragment.wakeHour);
                minutePickerView.setValue(fragment.wakeMinute);
                // Being focusable and outside-touchable with a background set lets a tap outside
                // close the popup, which fires the TimePickerDismissListener holding both pickers.
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(fragment.requireContext().getDrawable(android.R.color.transparent));
                popupWindow.setOnDismissListener(new TimePickerDismissListener(fragment, hourPickerView, minutePickerView, 2));
                // measure(0, 0) passes UNSPECIFIED specs, so the popup reports its natural width
                // before it is shown.
                ttsStatsCard.measure(0, 0);
                // Centres the popup under the start-time view: a 300 px anchor and a 200 px popup
                // give an offset of 50.
                int offset = (fragment.startTimeView.getWidth() - ttsStatsCard.getMeasuredWidth()) / 2;
                popupWindow.showAsDropDown(fragment.startTimeView, offset, 0);
                return;
            }
            case 1: {
                View popupView = LayoutInflater.from(fragment.requireContext()).inflate(2131558533, null);
                PopupWindow popupWindow2 = new PopupWindow(popupView, -2, -2);
                popupWindow2.setFocusable(true);
                popupWindow2.setOutsideTouchable(true);
                popupWindow2.setBackgroundDrawable(fragment.requireContext().getDrawable(android.R.color.transparent));
                int[] durationIds = {2131362624, 2131362617, 2131362618, 2131362619, 2131362620, 2131362621, 2131362622, 2131362623};
                // Stops at the shorter of the two arrays, so options beyond the eight rows are not
                // shown and unused rows keep their layout text.
                for (int i = 0; i < durationIds.length && i < fragment.durationOptions.length; i++) {
                    TextView durationTextView = (TextView) popupView.findViewById(durationIds[i]);
                    durationTextView.setText(fragment.getString(2131952302, Integer.valueOf(fragment.durationOptions[i])));
                    // Only the row equal to the current durationMinutes gets the highlight
                    // background and colour.
                    if (fragment.durationOptions[i] == fragment.durationMinutes) {
                        durationTextView.setBackgroundResource(2131230910);
                        durationTextView.setTextColor(ContextCompat.getColor(fragment.requireContext(), 2131100577));
                    }
                    // Each row's listener carries that row's duration value and the popup window.
                    durationTextView.setOnClickListener(new SelectionClickListener(fragment, fragment.durationOptions[i], 2, popupWindow2));
                }
                popupView.measure(0, 0);
                // Right-aligns the popup with the advance view: a 400 px anchor and a 150 px popup
                // give an offset of 250.
                int offset = fragment.advanceView.getWidth() - popupView.getMeasuredWidth();
                popupWindow2.showAsDropDown(fragment.advanceView, offset, 0);
                return;
            }
            case 2:
                // Only time, window, repeat days and wake type come from the fragment. The rest
                // are fixed: circle 6, volume 60, ringtone code, snooze on, advance light time 10
                // and brightness 100.
                Alarm alarm = new Alarm();
                alarm.setHour(fragment.wakeHour);
                alarm.setMinute(fragment.wakeMinute);
                alarm.setLightSleepWindow(fragment.durationMinutes);
                alarm.setEnabled(true);
                alarm.setRepeatDays(fragment.dayChecked);
                alarm.setCircle(6);
                alarm.setVolume(60);
                alarm.setRingtoneCode("0001");
                alarm.setRingtoneName(fragment.getString(2131952528));
                alarm.setType("light_sleep_alarm");
                alarm.setWakeType(fragment.selectedOption);
                alarm.setSnoozeEnabled(true);
                alarm.setRollToSnooze(false);
                alarm.setOutbedClrclk(true);
                alarm.setAssistWakeLight(true);
                alarm.setAdvanceLightTime(10);
                alarm.setLightBrightness(100);
                try {
                    ArrayList arrayList = new ArrayList();
                    JSONObject alarmJson = new JSONObject();
                    // The JSON is read back from the Alarm getters, so its values match what was
                    // just set.
                    alarmJson.put("hour", alarm.getHour());
                    alarmJson.put("minute", alarm.getMinute());
                    alarmJson.put("light_sleep_window", alarm.getLightSleepWindow());
                    // status is written as the literal 1 rather than read from isEnabled.
                    alarmJson.put("status", 1);
                    alarmJson.put("circle", alarm.getCircle());
                    alarmJson.put("volume", alarm.getVolume());
                    alarmJson.put("ringtone_code", alarm.getRingtoneCode());
                    alarmJson.put("ringtone_name", alarm.getRingtoneName());
                    // Repeat days go out under the key extra, as the string from
                    // CalendarUtils.formatRepeatDays.
                    alarmJson.put("extra", CalendarUtils.formatRepeatDays(alarm.getRepeatDays()));
                    alarmJson.put("type", alarm.getType());
                    alarmJson.put("wake_type", alarm.getWakeType());
                    // Booleans are sent as 1 or 0.
                    alarmJson.put("is_snooze_enabled", alarm.isSnoozeEnabled() ? 1 : 0);
                    alarmJson.put("roll_to_snooze", alarm.isRollToSnooze() ? 1 : 0);
                    alarmJson.put("outbed_clrclk", alarm.isOutbedClrclk() ? 1 : 0);
                    alarmJson.put("assist_wake_light", alarm.isAssistWakeLight() ? 1 : 0);
                    alarmJson.put("advance_light_time", alarm.getAdvanceLightTime());
                    alarmJson.put("light_brightness", alarm.getLightBrightness());
                    // The whole alarm is sent as one StringIn with id 6 holding the JSON text, and
                    // a TaskDispatcher on the fragment is passed to send.
                    arrayList.add(new ActionRequest.StringIn(6, alarmJson.toString()));
                    ActionSender.send(com.bumptech.glide.e.d, 6, 2, arrayList, new TaskDispatcher(fragment, 24));
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    t0_2.k(2131952408);
                    return;
                }
            case 3:
                fragment.startActivity(new Intent(fragment.requireActivity(), MainActivity.class));
                // Finishing the current activity after starting MainActivity keeps Back from
                // returning to this setup screen.
                fragment.requireActivity().finish();
                return;
            case 4:
                fragment.updateOptionState(0);
                return;
            default:
                fragment.updateOptionState(1);
                return;
        }
    }
}
