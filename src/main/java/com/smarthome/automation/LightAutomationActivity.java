/*
 * Shows and edits one light automation rule whose kind comes from the "automation_type" extra, or
 * 4 when that extra is absent. onCreate binds the views, wires the click and toggle listeners, and
 * sets the header text, icons and row visibility for the kind. It then starts a spinning loading
 * icon and sends a request carrying the kind to ActionSender with an ActionResultCallback.
 * applyConfig copies a loaded Automation into the fields and views, and setControlsEnabled dims
 * rows to match it. Edits leave through sendUpdate, which tags the JSON with the kind as "id";
 * schedule picks come back through onActivityResult, which also marks the result as changed.
 */
package com.smarthome.automation;

import app.ActivityHelper;

import app.callback.KeyEventHelper;

import app.callbacks.ActionSender;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.e;
import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.spec.bean.ActionRequest;
import com.smarthome.view.CustomSwitchCompat;

import java.util.ArrayList;

import adapters.MultiTask;

import org.json.JSONException;
import org.json.JSONObject;

import app.automation.listener.ActionResultCallback;
import app.automation.listener.Automation;
import app.automation.listener.LightAutomationClickListener;
import app.automation.listener.ToggleCheckedListener;

public class LightAutomationActivity extends AppCompatActivity {

    // Layout references
    public ScrollView scrollView;

    // Extracted views
    public LinearLayout enableRow, durationRow, sideRow, timeRangeRow;
    public LinearLayout timeRangeButton;

    public TextView enableLabel, timeRangeText, durationText, titleText, subtitleText;
    public TextView effectLabel, effectText;
    public ImageView primaryIcon, loadingIcon, secondaryIcon;

    public CustomSwitchCompat enableSwitch, sideSwitch;
    public LinearLayout effectRow;
    public RelativeLayout contentLayout;

    /**
     * Rotates loadingIcon without end once onCreate starts it; onDestroy cancels it.
     */
    public ObjectAnimator loadingAnimator;

    public static final int DEFAULT_AUTOMATION_TYPE = 0;
    /**
     * Rule kind: 1, 2, 3 and 5 get their own header and rows in onCreate, while 4 and any other
     * value fall to setDefaultLabels. The same number is the request argument in onCreate and the
     * "id" in sendUpdate.
     */
    public int automationType = 4;
    /**
     * Either "all_day", which updateTimeText shows as a fixed label, or "time_range"; it is set
     * from a loaded config or from a picker result.
     */
    public String scheduleType = null;
    /**
     * Stay -1 until applyConfig or onActivityResult fills them.
     */
    public int startHour = -1, startMinute = -1, endHour = -1, endMinute = -1;
    /**
     * Index into effectDelayOptions and into the label array of updateModeText, so both must keep
     * the same twelve entries in the same order.
     */
    public int selectedEffectIndex = 0;
    public int durationIndex = 0;
    /**
     * Matched against the loaded detectSomeoneDistance in applyConfig; indexes 0, 1 and 2 show the
     * 3, 4 and 5 second labels.
     */
    public final int[] durationOptions = {300, 400, 500};
    /**
     * These light values are copied from the config only for kind 3, so they stay -1 for the other
     * kinds.
     */
    public int brightnessValue = -1;
    public int colorTempValue = -1;
    public int colorValue = -1;

    // 延迟时间档位的取值
    public final int[] effectDelayOptions = {
            0, 10, 15, 20, 30, 50, 75,
            100, 150, 200, 300, 500
    };


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must run before every findViewById below, or each lookup returns null.
        setContentView(R.layout.activity_light_automation);

        ActivityHelper.setup(this);

        // 初始化布局引用
        contentLayout = findViewById(R.id.content_layout);
        scrollView = findViewById(R.id.scroll_view);
        loadingIcon = findViewById(R.id.loading_icon);

        // 获取传递的参数
        Intent intent = getIntent();
        // With no intent or no extra, the field keeps its default of 4, which leads to the default
        // labels.
        if (intent != null && intent.hasExtra("automation_type")) {
            automationType = intent.getIntExtra("automation_type", 4);
        }

        // 初始化视图引用
        enableSwitch = findViewById(R.id.enable_switch);
        enableRow = findViewById(R.id.enable_row);
        enableLabel = findViewById(R.id.enable_label);
        timeRangeText = findViewById(R.id.time_range_text);
        timeRangeRow = findViewById(R.id.time_range_row);
        timeRangeButton = findViewById(R.id.time_range_button);
        titleText = findViewById(R.id.title_text);
        subtitleText = findViewById(R.id.subtitle_text);
        effectText = findViewById(R.id.effect_text);
        effectRow = findViewById(R.id.effect_row);
        effectLabel = findViewById(R.id.effect_label);
        durationText = findViewById(R.id.duration_text);
        durationRow = findViewById(R.id.duration_row);
        sideSwitch = findViewById(R.id.side_switch);
        sideRow = findViewById(R.id.side_row);
        primaryIcon = findViewById(R.id.primary_icon);
        secondaryIcon = findViewById(R.id.secondary_icon);

        ImageView closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new LightAutomationClickListener(this, 0));

        // The listener gets its own holder so that it can refer to itself
        CompoundButton.OnCheckedChangeListener[] enableListeners = new CompoundButton.OnCheckedChangeListener[1];
        // The side switch below uses the same listener class with 1 instead of 0 as its last
        // argument.
        enableListeners[0] = new ToggleCheckedListener(this, enableListeners, 0);
        enableSwitch.setOnCheckedChangeListener(enableListeners[0]);
        // Tapping the row is wired apart from the switch itself; each LightAutomationClickListener
        // here gets its own number, 0 for close through 4 for the duration row.
        enableRow.setOnClickListener(new LightAutomationClickListener(this, 1));

        // findViewById returns null when an id is absent, so the optional rows are checked, while
        // the enable row and switch are used unchecked.
        if (timeRangeButton != null) {
            timeRangeButton.setOnClickListener(new LightAutomationClickListener(this, 2));
        }

        if (sideSwitch != null) {
            CompoundButton.OnCheckedChangeListener[] sideListeners = new CompoundButton.OnCheckedChangeListener[1];
            sideListeners[0] = new ToggleCheckedListener(this, sideListeners, 1);
            sideSwitch.setOnCheckedChangeListener(sideListeners[0]);
        }

        if (sideRow != null) {
            sideRow.setOnClickListener(new com.google.android.material.datepicker.d_2(this, 13));
        }

        if (effectRow != null) {
            effectRow.setOnClickListener(new LightAutomationClickListener(this, 3));
        }

        if (durationRow != null) {
            durationRow.setOnClickListener(new LightAutomationClickListener(this, 4));
        }

        TextView headerTitle = findViewById(R.id.header_title);
        TextView headerSubtitle = findViewById(R.id.header_subtitle);
        // Kinds 1 and 3 reveal the extra rows they use, and 2 and 5 hide the time range; any row
        // not touched keeps the visibility set in the layout.
        switch (automationType) {
            case 1:
                if (headerTitle != null) headerTitle.setText(getString(R.string.title_bed_light));
                if (headerSubtitle != null) headerSubtitle.setText(getString(R.string.subtitle_backlight_sleep));
                if (primaryIcon != null)
                    primaryIcon.setImageResource(R.drawable.ic_bed_light);
                if (secondaryIcon != null)
                    secondaryIcon.setImageResource(R.drawable.ic_light_scheduled);
                if (timeRangeRow != null) timeRangeRow.setVisibility(View.VISIBLE);
                if (effectRow != null) effectRow.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (headerTitle != null) headerTitle.setText(getString(R.string.title_wake_light));
                if (headerSubtitle != null) headerSubtitle.setText(getString(R.string.subtitle_backlight_wakeup));
                if (primaryIcon != null)
                    primaryIcon.setImageResource(R.drawable.ic_wake_light);
                if (secondaryIcon != null)
                    secondaryIcon.setImageResource(R.drawable.ic_light_single);
                if (timeRangeRow != null) timeRangeRow.setVisibility(View.GONE);
                break;
            case 3:
                if (headerTitle != null) headerTitle.setText(getString(R.string.title_off_bed_light));
                if (headerSubtitle != null) headerSubtitle.setText(getString(R.string.subtitle_backlight_getup));
                if (primaryIcon != null)
                    primaryIcon.setImageResource(R.drawable.ic_off_bed_light);
                if (secondaryIcon != null)
                    secondaryIcon.setImageResource(R.drawable.ic_light_scheduled);
                if (durationRow != null) durationRow.setVisibility(View.VISIBLE);
                if (sideRow != null) sideRow.setVisibility(View.VISIBLE);
                if (timeRangeRow != null) timeRangeRow.setVisibility(View.VISIBLE);
                break;
            case 5:
                if (headerTitle != null) headerTitle.setText(getString(R.string.title_leave_light));
                if (headerSubtitle != null) headerSubtitle.setText(getString(R.string.subtitle_backlight_leave));
                if (primaryIcon != null)
                    primaryIcon.setImageResource(R.drawable.ic_leave_light);
                if (secondaryIcon != null)
                    secondaryIcon.setImageResource(R.drawable.ic_light_single);
                if (timeRangeRow != null) timeRangeRow.setVisibility(View.GONE);
                break;
            // Kind 4 and any unknown kind share the detect-light labels.
            case 4:
            default:
                setDefaultLabels();
                break;
        }

        contentLayout.setVisibility(View.VISIBLE);

        // Hides the scroll view and spins loadingIcon one full turn per 1000 ms, repeating without
        // end, before the request below is sent.
        scrollView.setVisibility(View.GONE);
        loadingAnimator = ObjectAnimator.ofFloat(loadingIcon, "rotation", 0f, 360f);
        loadingAnimator.setDuration(1000);
        loadingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        loadingAnimator.start();
        ArrayList list = new ArrayList<>();
        // The list holds one ActionRequest.Uint8In with 3 as its first argument and the kind, cast
        // to short, as its value.
        list.add(new ActionRequest.Uint8In(3, (short) automationType));

        // The reply goes to an ActionResultCallback built with this activity.
        ActionSender.send(e.d, 9, 3, list, new ActionResultCallback(this));
    }


    /**
     * Sets the detect-light header and icons and hides the time range; used for kind 4 and for any
     * kind without its own case.
     */
    public final void setDefaultLabels() {
        TextView headerTitle = findViewById(R.id.header_title);
        if (headerTitle != null) headerTitle.setText(getString(R.string.title_detect_light));
        TextView headerSubtitle = findViewById(R.id.header_subtitle);
        if (headerSubtitle != null)
            headerSubtitle.setText(getString(R.string.subtitle_backlight_arrival));
        if (primaryIcon != null)
            primaryIcon.setImageResource(R.drawable.ic_detect_light);
        if (secondaryIcon != null)
            secondaryIcon.setImageResource(R.drawable.ic_light_single);
        if (timeRangeRow != null) timeRangeRow.setVisibility(View.GONE);
    }

    /**
     * Sets RESULT_OK with the kind and "automation_changed" true, which the starting activity
     * receives once this one finishes; onActivityResult calls it after a schedule pick.
     */
    public final void setResultChanged() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("automation_type", automationType);
        resultIntent.putExtra("automation_changed", true);
        setResult(RESULT_OK, resultIntent);
    }

    /**
     * Builds {"trigger":{"light":{...}}} with brightness and colour temperature only when above
     * zero, and colour only when hasColor is set, so -1 leaves a key out. For example, brightness
     * 80, colour temperature -1 and hasColor false give a light object holding brightness 80
     * alone. The request goes out through sendUpdate with a MultiTask wrapping successCallback; a
     * JSONException shows the error toast instead.
     */
    public static void sendLightTrigger(LightAutomationActivity activity, int brightness, int colorTemperature,
                                        int color, boolean hasColor, Runnable successCallback) {
        JSONObject requestJson = new JSONObject();
        try {
            JSONObject triggerJson = new JSONObject();
            JSONObject lightJson = new JSONObject();
            if (brightness > 0) {
                lightJson.put("brightness", brightness);
            }
            if (colorTemperature > 0) {
                lightJson.put("color_temperature", colorTemperature);
            }
            if (hasColor) {
                lightJson.put("color", color);
            }
            triggerJson.put("light", lightJson);
            requestJson.put("trigger", triggerJson);
            activity.sendUpdate(requestJson, new MultiTask(4, activity, successCallback), null);
        } catch (JSONException e) {
            showErrorToast();
        }
    }

    /**
     * Puts "id" set to the kind into the caller's object, so the passed JSONObject itself is
     * changed, then sends its text as one ActionRequest.StringIn with 4 as its first argument.
     * Both callbacks go to KeyEventHelper; on a JSONException here only failureCallback runs,
     * after the toast, and it may be null.
     */
    public final void sendUpdate(JSONObject triggerJson, Runnable successCallback, Runnable failureCallback) {
        try {
            ArrayList list = new ArrayList<>();
            triggerJson.put("id", automationType);
            String jsonStr = triggerJson.toString();
            list.add(new ActionRequest.StringIn(4, jsonStr));

            ActionSender.send(e.d, 9, 1, list, new KeyEventHelper(this, 23, failureCallback, successCallback));
        } catch (JSONException e) {
            showErrorToast();
            if (failureCallback != null) {
                failureCallback.run();
            }
        }
    }

    /**
     * 统一的错误Toast显示方法
     */
    public static void showErrorToast() {
        t0_2.k(R.string.toast_operation_failed);
    }

    /**
     * Copies a loaded Automation into the screen. The switch, schedule fields and time text are
     * set for every kind, then the parts specific to each kind, and last the rows are dimmed or
     * enabled to match config.enabled. It needs the views bound by onCreate, because enableSwitch
     * is used without a null check.
     */
    public static void applyConfig(LightAutomationActivity activity, Automation config) {
        activity.enableSwitch.setChecked(config.enabled);

        activity.scheduleType = config.scheduleType;
        activity.startHour = config.startHour;
        activity.startMinute = config.startMinute;
        activity.endHour = config.endHour;
        activity.endMinute = config.endMinute;

        activity.updateTimeText(activity.startHour, activity.startMinute, activity.endHour, activity.endMinute);

        // A negative lightThreshold leaves the effect choice untouched. A match sets the index:
        // 150 is found at index 8 and shows the 1.5-minute label, while a value not in the table
        // falls back to index 0, the dark-only label.
        if (activity.automationType == 1 && config.lightThreshold >= 0) {
            int effectIndex = 0;
            for (int i = 0; i < activity.effectDelayOptions.length; i++) {
                if (activity.effectDelayOptions[i] == config.lightThreshold) {
                    effectIndex = i;
                    break;
                }
            }
            activity.selectedEffectIndex = effectIndex;
            activity.updateModeText();
        }
        // Same lookup for the duration: 400 matches index 1 and shows the 4-second label, and an
        // unmatched distance falls back to index 0.
        if (activity.automationType == 1 && config.detectSomeoneDistance > 0) {
            int foundDurationIndex = 0;
            for (int i = 0; i < activity.durationOptions.length; i++) {
                if (activity.durationOptions[i] == config.detectSomeoneDistance) {
                    foundDurationIndex = i;
                    break;
                }
            }
            activity.durationIndex = foundDurationIndex;
            if (activity.durationText != null) {
                String[] durationTexts = {activity.getString(R.string.time_3_seconds),
                        activity.getString(R.string.time_4_seconds),
                        activity.getString(R.string.time_5_seconds)};
                if (activity.durationIndex >= 0 && activity.durationIndex < durationTexts.length) {
                    activity.durationText.setText(durationTexts[activity.durationIndex]);
                }
            }
        }
        // Kind 3 also restores the side switch and the effect choice by the same table lookup, and
        // keeps brightness, colour temperature and colour in fields.
        if (activity.automationType == 3) {
            if (activity.sideSwitch != null) {
                activity.sideSwitch.setChecked(config.lyingDownLightOff);
            }
            if (config.lightThreshold >= 0) {
                int effectIndex = 0;
                for (int i = 0; i < activity.effectDelayOptions.length; i++) {
                    if (activity.effectDelayOptions[i] == config.lightThreshold) {
                        effectIndex = i;
                        break;
                    }
                }
                activity.selectedEffectIndex = effectIndex;
                activity.updateModeText();
            }
            activity.brightnessValue = config.brightness;
            activity.colorTempValue = config.colorTemperature;
            activity.colorValue = config.color;
        }
        activity.setControlsEnabled(config.enabled);
    }

    /**
     * Disabled rows get alpha 0.5 and the secondary text colour; enabled ones return to alpha 1
     * and black, or white for titleText. Only kinds 1 and 3 touch their extra rows, so for the
     * other kinds just the enable row changes.
     */
    public final void setControlsEnabled(boolean enabled) {
        enableRow.setEnabled(enabled);
        enableRow.setAlpha(enabled ? 1.0f : 0.5f);
        enableLabel.setTextColor(enabled ? getColor(R.color.black) : getColor(R.color.ufo_textColorSecondary));

        if (automationType == 1) {
            if (timeRangeRow != null) {
                timeRangeRow.setEnabled(enabled);
                timeRangeRow.setAlpha(enabled ? 1.0f : 0.5f);
                titleText.setTextColor(enabled ? getColor(R.color.white) : getColor(R.color.ufo_textColorSecondary));
                subtitleText.setTextColor(enabled ? getColor(R.color.black) : getColor(R.color.ufo_textColorSecondary));
            }
            if (effectRow != null) {
                effectRow.setEnabled(enabled);
                effectRow.setAlpha(enabled ? 1.0f : 0.5f);
                effectLabel.setTextColor(enabled ? getColor(R.color.black) : getColor(R.color.ufo_textColorSecondary));
            }
        }

        if (automationType == 3) {
            if (durationRow != null) {
                sideSwitch.setEnabled(enabled);
                durationRow.setEnabled(enabled);
                durationRow.setAlpha(enabled ? 1.0f : 0.5f);
            }
            if (sideRow != null) {
                sideRow.setEnabled(enabled);
                sideRow.setAlpha(enabled ? 1.0f : 0.5f);
            }
            if (timeRangeRow != null) {
                timeRangeRow.setEnabled(enabled);
                timeRangeRow.setAlpha(enabled ? 1.0f : 0.5f);
                titleText.setTextColor(enabled ? getColor(R.color.white) : getColor(R.color.ufo_textColorSecondary));
                subtitleText.setTextColor(enabled ? getColor(R.color.black) : getColor(R.color.ufo_textColorSecondary));
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1001 with RESULT_OK and non-null data is handled, so a cancelled
        // picker changes nothing. For "time_range", missing extras default to 20:00 and 08:00; any
        // other schedule type keeps the previous hours and minutes.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            scheduleType = data.getStringExtra("schedule_type");

            if ("time_range".equals(scheduleType)) {
                startHour = data.getIntExtra("start_hour", 20);
                startMinute = data.getIntExtra("start_minute", 0);
                endHour = data.getIntExtra("end_hour", 8);
                endMinute = data.getIntExtra("end_minute", 0);
            }

            updateTimeText(startHour, startMinute, endHour, endMinute);
            setResultChanged();
        }
    }

    /**
     * The parameters are shown as given, and "all_day" ignores them; for example 22, 5, 7, 30
     * renders as "22:05 - 07:30".
     */
    public final void updateTimeText(int startHour, int startMinute, int endHour, int endMinute) {
        if ("all_day".equals(scheduleType)) {
            timeRangeText.setText(getString(R.string.schedule_all_day));
        } else {
            String timeText = String.format("%02d:%02d - %02d:%02d", startHour, startMinute, endHour, endMinute);
            timeRangeText.setText(timeText);
        }
    }

    /**
     * Maps selectedEffectIndex to its label; an index outside 0 to 11 leaves the text as it was.
     */
    public final void updateModeText() {
        if (effectText != null) {
            String[] effectTexts = {
                    getString(R.string.dark_only),
                    getString(R.string.delay_10_seconds),
                    getString(R.string.delay_15_seconds),
                    getString(R.string.delay_20_seconds),
                    getString(R.string.delay_30_seconds),
                    getString(R.string.delay_50_seconds),
                    getString(R.string.delay_75_seconds),
                    getString(R.string.delay_1_minute),
                    getString(R.string.delay_1_5_minutes),
                    getString(R.string.delay_2_minutes),
                    getString(R.string.delay_3_minutes),
                    getString(R.string.delay_5_minutes)
            };
            if (selectedEffectIndex >= 0 && selectedEffectIndex < effectTexts.length) {
                effectText.setText(effectTexts[selectedEffectIndex]);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The animator repeats without end, so it is cancelled here before the activity is torn
        // down.
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        super.onDestroy();
    }
}
