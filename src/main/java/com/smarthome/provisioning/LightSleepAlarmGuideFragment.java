/*
 * Builds the smart-wake time setup screen. onCreateView inflates the layout, caches its views in
 * fields, wires click listeners that receive this fragment, sizes seven day buttons to share the
 * screen width, and then fills the duration and time range text. The wake time, duration and
 * chosen option live in fields that the update methods read and redraw, so code that changes
 * wakeHour, wakeMinute or durationMinutes should call updateDurationText and then updateTimeRange.
 * A back-press callback is tied to the view lifecycle in onViewCreated and removed in
 * onDestroyView.
 */
package com.smarthome.provisioning;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import adapters.LightSleepBackPressedCallback;

import app.provisioning.ui.LightSleepAlarmClickListener;
import app.provisioning.ui.MultiActionClickListener;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.e;

public class LightSleepAlarmGuideFragment extends Fragment {

    public LinearLayout timePickerLayout;
    public View startTimeView;
    public TextView timeRangeText;
    public TextView nextButton;
    public TextView skipText;
    public View advanceView;
    public TextView durationText;
    public View beforeOptionView;
    public View afterOptionView;
    public TextView beforeOptionText;
    public TextView afterOptionText;
    public int selectedOption = -1; // -1: 未选择, 0: 叫醒前, 1: 等叫醒后
    /**
     * Wake time in 24-hour form; the defaults give 08:00, which updateTimeRange shows as the end
     * of the range.
     */
    public int wakeHour = 8;
    public int wakeMinute = 0;
    /**
     * Allowed durations in minutes; updateDurationText replaces any durationMinutes not found here
     * with durationOptions[5], which is 30.
     */
    public final int[] durationOptions = {5, 10, 15, 20, 25, 30, 35, 40};
    public int durationMinutes = 30; // 默认30分钟
    public Button[] dayButtons;
    /**
     * Parallel to dayButtons: dayChecked[i] holds the state of dayButtons[i] and starts with the
     * same value as that button's Boolean tag.
     */
    public final boolean[] dayChecked = new boolean[7]; // 存储选中状态
    public LightSleepBackPressedCallback backPressedCallback;
    public View rootView;

    /**
     * Records the choice and redraws both option views and their text colours; only 0 and 1
     * highlight a view, while any value other than -1 enables the next button.
     */
    public final void updateOptionState(int option) {
        selectedOption = option;
        beforeOptionView.setBackgroundResource(option == 0 ? R.drawable.time_option_bg_selected : R.drawable.time_option_bg);
        afterOptionView.setBackgroundResource(option == 1 ? R.drawable.time_option_bg_selected : R.drawable.time_option_bg);
        // 更新文字颜色
        int selectedColor = getResources().getColor(R.color.color_222222);
        int unselectedColor = getResources().getColor(R.color.color_979797);
        beforeOptionText.setTextColor(option == 0 ? selectedColor : unselectedColor);
        afterOptionText.setTextColor(option == 1 ? selectedColor : unselectedColor);
        // 更新下一步按钮状态
        boolean canProceed = selectedOption != -1;
        nextButton.setEnabled(canProceed);
    }

    /**
     * Shows the window that ends at the wake time and starts durationMinutes earlier. Example:
     * 08:00 with 30 minutes gives 480 - 30 = 450, so 07:30-8:00, since the end hour uses %d and is
     * not zero-padded.
     */
    public final void updateTimeRange() {
        // 计算起始时间
        int totalMinutes = wakeHour * 60 + wakeMinute - durationMinutes;
        // Example across midnight: 00:10 with 30 minutes gives -20, plus 1440 is 1420, shown as
        // 23:40-0:10; one addition suffices for any value in durationOptions.
        if (totalMinutes < 0) {
            totalMinutes += 24 * 60; // 处理跨天情况
        }
        int startHour = totalMinutes / 60;
        int startMinute = totalMinutes % 60;
        // 格式化显示
        timeRangeText.setText(String.format("%02d:%02d-%d:%02d", startHour, startMinute, wakeHour, wakeMinute));
    }

    /**
     * Linear search for durationMinutes in durationOptions; when it is absent the value falls back
     * to index 5 (30 minutes), so after this call durationMinutes always holds one of the options
     * before the text is formatted.
     */
    public final void updateDurationText() {
        // 找到当前值在数组中的索引
        int index = 0;
        while (index < durationOptions.length && durationOptions[index] != durationMinutes) {
            index++;
        }
        if (index >= durationOptions.length || durationOptions[index] != durationMinutes) {
            // 如果找不到，默认使用30分钟的索引
            index = 5;
            durationMinutes = durationOptions[index];
        }
        durationText.setText(getString(R.string.smart_wake_screen_duration_times, durationMinutes));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // 移除返回键回调
        if (backPressedCallback != null) {
            backPressedCallback.remove();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 初始化视图
        rootView = inflater.inflate(R.layout.fragment_smart_wake_time_set, container, false);
        timePickerLayout = rootView.findViewById(R.id.sm_time_picker);
        startTimeView = rootView.findViewById(R.id.sm_time_picker_2);
        timeRangeText = rootView.findViewById(R.id.sm_day_night_time);
        nextButton = rootView.findViewById(2131361944);
        skipText = rootView.findViewById(R.id.btn_cancel);
        advanceView = rootView.findViewById(R.id.sm_advance);
        durationText = rootView.findViewById(R.id.smart_wake_screen_duration);
        beforeOptionView = rootView.findViewById(R.id.smart_wake_time_before);
        afterOptionView = rootView.findViewById(R.id.smart_wake_time_after);
        beforeOptionText = rootView.findViewById(R.id.smart_wake_time_before_text);
        afterOptionText = rootView.findViewById(R.id.smart_wake_time_after_text);

        // 选项点击事件及下一步按钮初始状态
        beforeOptionView.setOnClickListener(new LightSleepAlarmClickListener(this, 4));
        afterOptionView.setOnClickListener(new LightSleepAlarmClickListener(this, 5));
        // While selectedOption is -1 the next button starts disabled until updateOptionState
        // stores another value.
        boolean canProceed = selectedOption != -1;
        nextButton.setEnabled(canProceed);

        // 初始化按钮
        dayButtons = new Button[7];
        dayButtons[0] = rootView.findViewById(R.id.sm_alarm_6);
        dayButtons[1] = rootView.findViewById(R.id.sm_alarm_0);
        dayButtons[2] = rootView.findViewById(R.id.sm_alarm_5);
        dayButtons[3] = rootView.findViewById(R.id.sm_alarm_7);
        dayButtons[4] = rootView.findViewById(R.id.sm_alarm_4);
        dayButtons[5] = rootView.findViewById(R.id.sm_alarm_1);
        dayButtons[6] = rootView.findViewById(R.id.sm_alarm_3);
        // Every button is reset to unchecked, so re-creating the view clears any earlier selection
        // held in dayChecked.
        for (int i = 0; i < dayButtons.length; i++) {
            final int index = i;
            dayButtons[i].setOnClickListener(new MultiActionClickListener(index, 0, this));
            // 默认未选中状态
            Button button = dayButtons[i];
            button.setTag(Boolean.FALSE);
            dayChecked[i] = false; // 同步状态数组
            button.setBackgroundResource(R.drawable.time_round_btn_bg);
            button.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_444444));
        }

        // 动态计算按钮尺寸
        DisplayMetrics dm = getResources().getDisplayMetrics();
        LinearLayout buttonLayout = rootView.findViewById(R.id.sm_alarm_repeat);
        // 可用宽度 = 总宽度 - 左右边距 - 按钮间距总和
        int availableWidth = dm.widthPixels
                - e.c(35)   // 左边距
                - e.c(35)  // 右边距
                - (6 * e.c(11)); // 6个间距（7个按钮）
        // Seven equal squares share the width left after the three e.c terms are taken off;
        // integer division drops any remainder pixels, and the loop below gives width and height
        // the same value.
        int buttonSize = availableWidth / 7; // 7个按钮平分
        for (Button button : dayButtons) {
            ViewGroup.LayoutParams params = button.getLayoutParams();
            params.width = buttonSize;
            params.height = buttonSize;
            button.setLayoutParams(params);
        }

        // 设置时间选择器点击事件
        timePickerLayout.setOnClickListener(new LightSleepAlarmClickListener(this,0));

        // 设置提前时间选择器点击事件
        advanceView.setOnClickListener(new LightSleepAlarmClickListener(this, 1));

        // 设置下一步按钮
        nextButton.setOnClickListener(new LightSleepAlarmClickListener(this, 2));

        // 设置跳过按钮
        skipText.setOnClickListener(new LightSleepAlarmClickListener(this, 3));

        // 初始化时间范围显示
        updateDurationText();
        // updateDurationText runs first because it may reset durationMinutes, which
        // updateTimeRange reads.
        updateTimeRange();
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered with the view lifecycle owner, so the dispatcher also drops the callback when
        // the view is destroyed, in addition to the remove call in onDestroyView.
        backPressedCallback = new LightSleepBackPressedCallback(this, 3);
        requireActivity().getOnBackPressedDispatcher().addCallback(
                getViewLifecycleOwner(),
                backPressedCallback
        );
    }
}
