/*
 * Screen for choosing when an automation applies: all day, or a range from a start time to an end
 * time. onCreate takes the type and times from the Intent and finds the views. It gives six
 * controls their own EffectiveTimePeriodClickListener with distinct indices, then draws the type
 * and both times. showTimePicker opens hour and minute wheels under the start or end row. It
 * passes the wheels to a TimePickerDismissListener, which runs when the popup closes.
 */
package com.smarthome.automation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ActivityHelper;
import app.automation.listener.EffectiveTimePeriodClickListener;
import app.automation.listener.TimePickerDismissListener;
import app.compat.AppUtils;
import app.dispatch2.TwoDigitFormatter;

import com.smarthome.R;
import com.smarthome.view.TextConfigNumberPicker1;

public class EffectiveTimePeriodActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    public LinearLayout scheduleTypeLayout;
    public LinearLayout repeatLayout;
    public LinearLayout startTimeLayout;
    public LinearLayout endTimeLayout;
    public ImageView allDayIcon;
    public ImageView timeRangeIcon;
    public TextView startTimeText;
    public TextView endTimeText;
    public TextView saveButton;

    /**
     * Only "all_day" and "time_range" change the screen. Any other value hides both check icons
     * and both time rows.
     */
    public String scheduleType = "all_day";
    public int automationType = 4;
    /**
     * The defaults give a range from 20:00 to 08:00, crossing midnight.
     */
    public int startHour = 20;
    public int startMinute = 0;
    public int endHour = 8;
    public int endMinute = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effective_time_period);
        ActivityHelper.setup(this);

        // 获取传入的参数
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("automation_type")) {
                automationType = intent.getIntExtra("automation_type", 4);
            }
            if (intent.hasExtra("selected_schedule_type")) {
                // getStringExtra gives null if this extra is not a String. The null check below
                // then falls back to "all_day".
                scheduleType = intent.getStringExtra("selected_schedule_type");
            }
            if (intent.hasExtra("start_hour")) {
                // The -1 default and the >= 0 test keep the preset when the value is negative. No
                // upper bound is checked, so 25 would be kept and shown as "25:00".
                int hour = intent.getIntExtra("start_hour", -1);
                if (hour >= 0) {
                    startHour = hour;
                }
            }
            if (intent.hasExtra("start_minute")) {
                int minute = intent.getIntExtra("start_minute", -1);
                if (minute >= 0) {
                    startMinute = minute;
                }
            }
            if (intent.hasExtra("end_hour")) {
                int hour = intent.getIntExtra("end_hour", -1);
                if (hour >= 0) {
                    endHour = hour;
                }
            }
            if (intent.hasExtra("end_minute")) {
                int minute = intent.getIntExtra("end_minute", -1);
                if (minute >= 0) {
                    endMinute = minute;
                }
            }
        }

        // 初始化视图
        scheduleTypeLayout = findViewById(R.id.layout_schedule_type);
        repeatLayout = findViewById(R.id.layout_repeat);
        startTimeLayout = findViewById(R.id.layout_start_time);
        endTimeLayout = findViewById(R.id.layout_end_time);
        allDayIcon = findViewById(R.id.icon_all_day);
        timeRangeIcon = findViewById(R.id.icon_time_range);
        startTimeText = findViewById(R.id.text_start_time);
        endTimeText = findViewById(R.id.text_end_time);
        saveButton = findViewById(R.id.btn_save_right);

        // Indices 0 to 5 go to the controls in this order. btn_close is only looked up here and is
        // never stored.
        findViewById(R.id.btn_close).setOnClickListener(new EffectiveTimePeriodClickListener(this, 0));
        scheduleTypeLayout.setOnClickListener(new EffectiveTimePeriodClickListener(this, 1));
        repeatLayout.setOnClickListener(new EffectiveTimePeriodClickListener(this, 2));
        startTimeLayout.setOnClickListener(new EffectiveTimePeriodClickListener(this, 3));
        endTimeLayout.setOnClickListener(new EffectiveTimePeriodClickListener(this, 4));
        saveButton.setOnClickListener(new EffectiveTimePeriodClickListener(this, 5));

        // 设置默认选中周期类型
        if (scheduleType != null) {
            updateScheduleType(scheduleType);
        } else {
            updateScheduleType("all_day");
        }

        // 初始化时间显示
        updateTimeTexts();
    }

    public void updateScheduleType(String type) {
        // The field is set first because updateTimeLayoutsVisibility reads scheduleType, not the
        // argument.
        scheduleType = type;
        if ("all_day".equals(type)) {
            allDayIcon.setVisibility(View.VISIBLE);
        } else {
            allDayIcon.setVisibility(View.GONE);
        }
        if ("time_range".equals(type)) {
            timeRangeIcon.setVisibility(View.VISIBLE);
        } else {
            timeRangeIcon.setVisibility(View.GONE);
        }

        updateTimeLayoutsVisibility();
    }

    /**
     * The start and end rows are shown together, and only for "time_range".
     */
    private void updateTimeLayoutsVisibility() {
        // 根据周期类型显示/隐藏时间设置
        startTimeLayout.setVisibility("time_range".equals(scheduleType) ? View.VISIBLE : View.GONE);
        endTimeLayout.setVisibility("time_range".equals(scheduleType) ? View.VISIBLE : View.GONE);
    }

    public void updateTimeTexts() {
        // %02d pads each value to two digits, so hour 8 and minute 5 show as "08:05".
        startTimeText.setText(String.format("%02d:%02d", startHour, startMinute));
        endTimeText.setText(String.format("%02d:%02d", endHour, endMinute));
    }

    /**
     * The method reads the start or end fields from the activity to preset the wheels and anchors
     * the popup under the matching row.
     */
    public static void showTimePicker(EffectiveTimePeriodActivity activity, boolean isStartTime) {
        // 创建时间选择器弹窗视图
        View popupView = LayoutInflater.from(activity).inflate(R.layout.view_time_picker, null);
        // The view is inflated with no parent, so the popup's size comes from the WRAP_CONTENT
        // values given to PopupWindow.
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 初始化滚轮
        TextConfigNumberPicker1 hourPicker = popupView.findViewById(R.id.hour_picker);
        TextConfigNumberPicker1 minutePicker = popupView.findViewById(R.id.minute_picker);

        AppUtils.disableNumberPickerInput(hourPicker);
        AppUtils.disableNumberPickerInput(minutePicker);

        // The ranges 0 to 23 and 0 to 59 bound the hours and minutes the wheels can return.
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setFormatter(new TwoDigitFormatter(6));

        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setFormatter(new TwoDigitFormatter(7));

        // 设置当前值
        if (isStartTime) {
            hourPicker.setValue(activity.startHour);
            minutePicker.setValue(activity.startMinute);
        } else {
            hourPicker.setValue(activity.endHour);
            minutePicker.setValue(activity.endMinute);
        }

        // 设置弹窗属性
        popupWindow.setFocusable(true);
        // Being focusable and having a background lets a tap outside dismiss the popup, which
        // fires the dismiss listener.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(activity.getDrawable(android.R.color.transparent));

        // 弹窗消失监听器
        popupWindow.setOnDismissListener(new TimePickerDismissListener(activity, hourPicker, minutePicker, isStartTime));

        // 显示弹窗
        View anchorView = isStartTime ? activity.startTimeLayout : activity.endTimeLayout;
        // The view is not laid out yet, so it is measured without limits to get its width.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = popupView.getMeasuredWidth();
        // The x offset is the anchor width minus the popup width, which lines up the two right
        // edges. For example, a 1000 px row and a 400 px popup give 600.
        popupWindow.showAsDropDown(anchorView, anchorView.getWidth() - popupWidth, 0);
    }
}
