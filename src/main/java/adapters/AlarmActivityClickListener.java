/*
 * Handles clicks on CreateAlarmActivity by mode, with saving as the substantial path. A save
 * copies the activity's edited fields into an Alarm, either a fresh one for a new alarm or the one
 * serialized into the launching intent. It then serializes them to JSON and sends the result as a
 * single string parameter through ActionSender, with an AlarmSaveCallback that runs a MultiTask
 * once the device accepts. The activity's hasPendingChange flag blocks a second save while one is
 * in flight; the JSON-error branch here and both failure paths of the callback clear it. The time
 * popup changes nothing until it is dismissed, when TimePickerDismissListener writes the picked
 * values back.
 */
package adapters;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.alarm.AlarmSettingActivity;
import com.smarthome.alarm.CreateAlarmActivity;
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
 * Click handler for CreateAlarmActivity. Mode 0 goes back, 1 saves, 2 opens ringtone selection,
 * 4 opens the alarm settings, and any other mode opens the time popup.
 */
public final class AlarmActivityClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; selects the onClick branch, with unlisted values falling to the time
     * popup.
     */
    public final int mode;
    public final CreateAlarmActivity target;

    public AlarmActivityClickListener(CreateAlarmActivity createAlarmActivity, int i) {
        this.mode = i;
        this.target = createAlarmActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Alarm alarm;
        CreateAlarmActivity createAlarmActivity = this.target;
        switch (this.mode) {
            case 0:
                int i = CreateAlarmActivity.DEFAULT_INITIAL_VALUE;
                createAlarmActivity.onBackPressed();
                return;
            case 1:
                // A save is already in flight, so the click is ignored instead of sending a
                // duplicate create or update request.
                if (createAlarmActivity.hasPendingChange) {
                    return;
                }
                // Set before anything is built so a quick second tap sees it; each failure path
                // below or in AlarmSaveCallback resets it to allow a retry.
                createAlarmActivity.hasPendingChange = true;
                if (createAlarmActivity.newAlarm) {
                    alarm = new Alarm();
                } else {
                    // When editing, the Alarm carried by the intent is reused, so its id is
                    // available for the update payload.
                    alarm = (Alarm) createAlarmActivity.getIntent().getSerializableExtra("alarm");
                }
                alarm.setHour(createAlarmActivity.hour);
                alarm.setMinute(createAlarmActivity.minute);
                alarm.setEnabled(createAlarmActivity.enabled);
                // Seven slots; the loop fills as many as dayButtons has, and a day counts only
                // when its button tag is a Boolean true, so untagged buttons stay false.
                boolean[] zArr = new boolean[7];
                for (int i2 = 0; i2 < createAlarmActivity.dayButtons.length; i2++) {
                    zArr[i2] = createAlarmActivity.dayButtons[i2].getTag() != null && ((Boolean) createAlarmActivity.dayButtons[i2].getTag()).booleanValue();
                }
                alarm.setRepeatDays(zArr);
                boolean isChecked = createAlarmActivity.snoozeSwitch.isChecked();
                // A force_wake_alarm always gets outbed_clrclk set, whatever the outbed switch
                // shows.
                boolean equals = "force_wake_alarm".equals(createAlarmActivity.alarmType);
                alarm.setSnoozeEnabled(isChecked);
                // Roll-to-snooze is stored only when snooze is on; for example, snooze off with
                // the roll switch on still gives false.
                alarm.setRollToSnooze(isChecked && createAlarmActivity.rollSwitch.isChecked());
                alarm.setOutbedClrclk(equals || createAlarmActivity.outbedSwitch.isChecked());
                alarm.setAssistWakeLight(createAlarmActivity.assistSwitch.isChecked());
                alarm.setAdvanceLightTime(createAlarmActivity.advanceLightTime);
                alarm.setLightBrightness(createAlarmActivity.brightnessSeekBar.getProgress());
                alarm.setCircle(6);
                alarm.setVolume(createAlarmActivity.volume);
                alarm.setRingtoneCode(createAlarmActivity.ringtoneCode);
                alarm.setRingtoneName(createAlarmActivity.ringtoneName);
                alarm.setType(createAlarmActivity.alarmType);
                // Captured once and used for both choices below: whether the payload carries an id
                // and which action number is sent.
                boolean z = createAlarmActivity.newAlarm;
                // MultiTask mode 0 goes to the callback and runs only after a result code of 0.
                MultiTask multiTask = new MultiTask(0, createAlarmActivity, alarm);
                try {
                    ArrayList arrayList = new ArrayList();
                    JSONObject jSONObject = new JSONObject();
                    // Only updates carry an id; a new alarm receives its id from the device result
                    // in AlarmSaveCallback.
                    if (!z) {
                        jSONObject.put("id", alarm.getId());
                    }
                    jSONObject.put("hour", alarm.getHour());
                    jSONObject.put("minute", alarm.getMinute());
                    jSONObject.put("status", 1);
                    // Booleans are sent as 1 or 0 integers rather than JSON booleans.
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
                    // The whole JSON object travels as one string input with parameter id 6.
                    arrayList.add(new ActionRequest.StringIn(6, jSONObject.toString()));
                    // action 2 creates a new alarm, action 3 updates an existing one
                    ActionSender.sendAction(com.bumptech.glide.e.d, 6, z ? 2 : 3, arrayList, new AlarmSaveCallback(createAlarmActivity, z, alarm, multiTask));
                    return;
                } catch (JSONException unused) {
                    // Same string resource as the callback's failure paths; the guard is cleared
                    // so the user can tap save again.
                    t0_2.k(2131952408);
                    createAlarmActivity.hasPendingChange = false;
                    return;
                }
            case 2:
                createAlarmActivity.getClass();
                Intent intent = new Intent(createAlarmActivity, RingtoneSelectionActivity.class);
                intent.putExtra("current_code", createAlarmActivity.ringtoneCode);
                intent.putExtra("current_volume", createAlarmActivity.volume);
                // The chosen ringtone comes back to the activity under request code 1001; the
                // current code and volume are passed along as extras.
                createAlarmActivity.startActivityForResult(intent, 1001);
                return;
            case 4:
                // The snooze interval row: the device's alarm snooze, light and sound settings.
                createAlarmActivity.startActivity(new Intent(createAlarmActivity, AlarmSettingActivity.class));
                return;
            default:
                // Builds an hour picker from 0 to 23 and a minute picker from 0 to 59, both seeded
                // with the activity's current hour and minute.
                View inflate = LayoutInflater.from(createAlarmActivity).inflate(2131558546, null);
                final PopupWindow popupWindow = new PopupWindow(inflate, -2, -2);
                final TextConfigNumberPicker1 textConfigNumberPicker1 = (TextConfigNumberPicker1) inflate.findViewById(2131362691);
                final TextConfigNumberPicker1 textConfigNumberPicker12 = (TextConfigNumberPicker1) inflate.findViewById(2131362692);
                AppUtils.disableNumberPickerInput(textConfigNumberPicker1);
                AppUtils.disableNumberPickerInput(textConfigNumberPicker12);
                textConfigNumberPicker1.setMinValue(0);
                textConfigNumberPicker1.setMaxValue(23);
                textConfigNumberPicker1.setFormatter(new TwoDigitFormatter(2));
                textConfigNumberPicker12.setMinValue(0);
                textConfigNumberPicker12.setMaxValue(59);
                textConfigNumberPicker12.setFormatter(new TwoDigitFormatter(3));
                textConfigNumberPicker1.setValue(createAlarmActivity.hour);
                textConfigNumberPicker12.setValue(createAlarmActivity.minute);
                // Focusable and outside-touchable with a non-null transparent background, so a tap
                // outside closes the popup and fires the dismiss listener.
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                // Mode 0 copies both picker values into hour and minute and redraws timeText, so
                // the choice applies on any dismissal.
                popupWindow.setOnDismissListener(new TimePickerDismissListener(createAlarmActivity, textConfigNumberPicker1, textConfigNumberPicker12, 0));
                // Measuring with unspecified specs yields the popup's natural width before it is
                // shown, which the centring offset needs.
                inflate.measure(0, 0);
                // Centred under soundRow and raised by half the row's height; a row 1000 wide and
                // a popup 400 wide give an x offset of (1000 - 400) / 2 = 300.
                popupWindow.showAsDropDown(createAlarmActivity.soundRow, (createAlarmActivity.soundRow.getWidth() - inflate.getMeasuredWidth()) / 2, -(createAlarmActivity.soundRow.getHeight() / 2));
                return;
        }
    }
}
