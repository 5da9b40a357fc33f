/*
 * Dispatches clicks on CreateLightSleepAlarmActivity by mode. Saving follows the regular alarm
 * form with three differences: the type is fixed to light_sleep_alarm, the alarm is always
 * enabled, and the light-sleep window and wake type are added to both the Alarm and its JSON. The
 * request goes through ActionSender with a SaveAlarmCallback and a MultiTask of mode 1, and
 * hasPendingChange blocks repeat saves until a failure path clears it. The end-time popup writes
 * back through TimePickerDismissListener mode 1, while the two value pickers open through
 * showValuePicker with a ClickTarget naming which value is being chosen.
 */
package adapters;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.alarm.AlarmSettingActivity;
import com.smarthome.alarm.CreateLightSleepAlarmActivity;
import com.smarthome.alarm.ringtone.RingtoneSelectionActivity;
import com.smarthome.spec.bean.ActionRequest;
import com.smarthome.view.TextConfigNumberPicker1;

import app.callbacks.ActionSender;
import app.compat.AppUtils;
import app.dispatch2.TwoDigitFormatter;
import app.update.CalendarUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Modes: 0 ringtone, 1 save, 2 back, 3 and 4 wake type 0 and 1, 5 end-time popup, 6 sleep-window
 * picker, 8 the alarm settings. Any other mode opens the advance-light picker.
 */
public final class LightSleepAlarmClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; see the class comment for which value opens what.
     */
    public final int mode;
    public final CreateLightSleepAlarmActivity target;

    public LightSleepAlarmClickListener(CreateLightSleepAlarmActivity createLightSleepAlarmActivity, int i) {
        this.mode = i;
        this.target = createLightSleepAlarmActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Alarm alarm;
        CreateLightSleepAlarmActivity createLightSleepAlarmActivity = this.target;
        switch (this.mode) {
            case 0:
                int i = CreateLightSleepAlarmActivity.DEFAULT_INITIAL_VALUE;
                createLightSleepAlarmActivity.getClass();
                Intent intent = new Intent(createLightSleepAlarmActivity, RingtoneSelectionActivity.class);
                intent.putExtra("current_code", createLightSleepAlarmActivity.ringtoneCode);
                intent.putExtra("current_volume", createLightSleepAlarmActivity.volume);
                // The ringtone result returns to the activity under request code 1001, with the
                // current code and volume passed as extras.
                createLightSleepAlarmActivity.startActivityForResult(intent, 1001);
                return;
            case 1:
                // A save is already in flight, so a second tap sends nothing.
                if (createLightSleepAlarmActivity.hasPendingChange) {
                    return;
                }
                // Raised before the request is built; the JSON-error branch below and the
                // callback's failure paths lower it again.
                createLightSleepAlarmActivity.hasPendingChange = true;
                if (createLightSleepAlarmActivity.newAlarm) {
                    alarm = new Alarm();
                } else {
                    alarm = (Alarm) createLightSleepAlarmActivity.getIntent().getSerializableExtra("alarm");
                }
                // A missing intent extra falls back to a fresh Alarm, so the setters below never
                // run on null.
                if (alarm == null) {
                    alarm = new Alarm();
                }
                alarm.setHour(createLightSleepAlarmActivity.hour);
                alarm.setMinute(createLightSleepAlarmActivity.minute);
                // The same lightSleepWindow value is handed to the sleep-window picker as its
                // current value in mode 6.
                alarm.setLightSleepWindow(createLightSleepAlarmActivity.lightSleepWindow);
                // Always enabled on save, whereas the regular form copies the activity's enabled
                // field.
                alarm.setEnabled(true);
                // Seven slots filled from dayButtons; a day counts only when its tag is a Boolean
                // true, so an untagged button stays false.
                boolean[] zArr = new boolean[7];
                for (int i2 = 0; i2 < createLightSleepAlarmActivity.dayButtons.length; i2++) {
                    zArr[i2] = createLightSleepAlarmActivity.dayButtons[i2].getTag() != null && ((Boolean) createLightSleepAlarmActivity.dayButtons[i2].getTag()).booleanValue();
                }
                alarm.setRepeatDays(zArr);
                boolean isChecked = createLightSleepAlarmActivity.snoozeSwitch.isChecked();
                alarm.setSnoozeEnabled(isChecked);
                // Roll-to-snooze is kept only when snooze is on; snooze off with the roll switch
                // on still stores false.
                alarm.setRollToSnooze(isChecked && createLightSleepAlarmActivity.rollSwitch.isChecked());
                // Here the outbed flag follows the switch alone; no alarm type forces it on.
                alarm.setOutbedClrclk(createLightSleepAlarmActivity.outbedSwitch.isChecked());
                alarm.setAssistWakeLight(createLightSleepAlarmActivity.assistSwitch.isChecked());
                alarm.setAdvanceLightTime(createLightSleepAlarmActivity.advanceLightTime);
                alarm.setLightBrightness(createLightSleepAlarmActivity.brightnessSeekBar.getProgress());
                alarm.setCircle(6);
                alarm.setVolume(createLightSleepAlarmActivity.volume);
                alarm.setRingtoneCode(createLightSleepAlarmActivity.ringtoneCode);
                alarm.setRingtoneName(createLightSleepAlarmActivity.ringtoneName);
                // The type is fixed, so this form only ever produces light_sleep_alarm entries.
                alarm.setType("light_sleep_alarm");
                alarm.setWakeType(createLightSleepAlarmActivity.wakeType);
                boolean z = createLightSleepAlarmActivity.newAlarm;
                // MultiTask mode 1 is handed to the callback and runs only on a result code of 0.
                MultiTask multiTask = new MultiTask(1, createLightSleepAlarmActivity, alarm);
                try {
                    ArrayList arrayList = new ArrayList();
                    JSONObject jSONObject = new JSONObject();
                    // Only updates carry an id; a new alarm gets its id from the device reply.
                    if (!z) {
                        jSONObject.put("id", alarm.getId());
                    }
                    jSONObject.put("hour", alarm.getHour());
                    jSONObject.put("minute", alarm.getMinute());
                    // light_sleep_window here and wake_type below are the two keys this payload
                    // adds over the regular alarm form.
                    jSONObject.put("light_sleep_window", alarm.getLightSleepWindow());
                    jSONObject.put("status", 1);
                    jSONObject.put("is_snooze_enabled", alarm.isSnoozeEnabled() ? 1 : 0);
                    jSONObject.put("roll_to_snooze", alarm.isRollToSnooze() ? 1 : 0);
                    jSONObject.put("outbed_clrclk", alarm.isOutbedClrclk() ? 1 : 0);
                    jSONObject.put("assist_wake_light", alarm.isAssistWakeLight() ? 1 : 0);
                    jSONObject.put("advance_light_time", alarm.getAdvanceLightTime());
                    jSONObject.put("light_brightness", alarm.getLightBrightness());
                    jSONObject.put("circle", alarm.getCircle());
                    jSONObject.put("volume", alarm.getVolume());
                    jSONObject.put("ringtone_code", alarm.getRingtoneCode());
                    jSONObject.put("ringtone_name", alarm.getRingtoneName());
                    jSONObject.put("extra", CalendarUtils.encodeRepeatDays(alarm.getRepeatDays()));
                    jSONObject.put("type", alarm.getType());
                    jSONObject.put("wake_type", alarm.getWakeType());
                    // The whole object is sent as one string input with parameter id 6.
                    arrayList.add(new ActionRequest.StringIn(6, jSONObject.toString()));
                    // action 2 creates a new alarm, action 3 updates an existing one
                    ActionSender.sendAction(com.bumptech.glide.e.d, 6, z ? 2 : 3, arrayList, new SaveAlarmCallback(createLightSleepAlarmActivity, z, alarm, multiTask));
                    return;
                } catch (JSONException unused) {
                    // On a serialization failure the guard is cleared, so the save button works
                    // again.
                    t0_2.k(2131952408);
                    createLightSleepAlarmActivity.hasPendingChange = false;
                    return;
                }
            case 2:
                createLightSleepAlarmActivity.onBackPressed();
                return;
            case 3:
                // Modes 3 and 4 differ only in the wake type passed, 0 or 1.
                createLightSleepAlarmActivity.selectWakeType(0);
                return;
            case 4:
                createLightSleepAlarmActivity.selectWakeType(1);
                return;
            case 5:
                // Hour picker from 0 to 23 and minute picker from 0 to 59, seeded with the
                // activity's hour and minute.
                View inflate = LayoutInflater.from(createLightSleepAlarmActivity).inflate(2131558546, null);
                final PopupWindow popupWindow = new PopupWindow(inflate, -2, -2);
                final TextConfigNumberPicker1 textConfigNumberPicker1 = (TextConfigNumberPicker1) inflate.findViewById(2131362691);
                final TextConfigNumberPicker1 textConfigNumberPicker12 = (TextConfigNumberPicker1) inflate.findViewById(2131362692);
                AppUtils.disableNumberPickerInput(textConfigNumberPicker1);
                AppUtils.disableNumberPickerInput(textConfigNumberPicker12);
                textConfigNumberPicker1.setMinValue(0);
                textConfigNumberPicker1.setMaxValue(23);
                textConfigNumberPicker1.setFormatter(new TwoDigitFormatter(4));
                textConfigNumberPicker12.setMinValue(0);
                textConfigNumberPicker12.setMaxValue(59);
                textConfigNumberPicker12.setFormatter(new TwoDigitFormatter(5));
                textConfigNumberPicker1.setValue(createLightSleepAlarmActivity.hour);
                textConfigNumberPicker12.setValue(createLightSleepAlarmActivity.minute);
                // Outside-touchable with a non-null background, so tapping outside dismisses the
                // popup and triggers the write-back.
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                // Mode 1 stores both picker values as hour and minute and then calls
                // updateWindowText.
                popupWindow.setOnDismissListener(new TimePickerDismissListener(createLightSleepAlarmActivity, textConfigNumberPicker1, textConfigNumberPicker12, 1));
                // Unspecified measure specs give the popup's natural width, needed for the
                // centring offset.
                inflate.measure(0, 0);
                // Centred under endRow with no vertical shift; a row 900 wide and a popup 300 wide
                // give an x offset of (900 - 300) / 2 = 300.
                popupWindow.showAsDropDown(createLightSleepAlarmActivity.endRow, (createLightSleepAlarmActivity.endRow.getWidth() - inflate.getMeasuredWidth()) / 2, 0);
                return;
            case 6:
                View view2 = createLightSleepAlarmActivity.sleepRow;
                int i7 = createLightSleepAlarmActivity.lightSleepWindow;
                // ClickTarget mode 0 marks this picker as the sleep-window choice.
                ClickTarget clickTarget = new ClickTarget(createLightSleepAlarmActivity, 0);
                createLightSleepAlarmActivity.showValuePicker(view2, createLightSleepAlarmActivity.windowOptions, i7, clickTarget);
                return;
            case 8:
                // The snooze interval row: the device's alarm snooze, light and sound settings.
                createLightSleepAlarmActivity.startActivity(new Intent(createLightSleepAlarmActivity, AlarmSettingActivity.class));
                return;
            default:
                // The advance-light picker opens only while the assist switch is on; otherwise the
                // click does nothing.
                if (createLightSleepAlarmActivity.assistSwitch.isChecked()) {
                    View view3 = createLightSleepAlarmActivity.wakeLightRowOne;
                    int i9 = createLightSleepAlarmActivity.advanceLightTime;
                    // ClickTarget mode 1 marks this picker as the advance-light choice, seeded
                    // with advanceLightTime.
                    ClickTarget clickTarget2 = new ClickTarget(createLightSleepAlarmActivity, 1);
                    createLightSleepAlarmActivity.showValuePicker(view3, createLightSleepAlarmActivity.advanceOptions, i9, clickTarget2);
                    return;
                }
                return;
        }
    }
}
