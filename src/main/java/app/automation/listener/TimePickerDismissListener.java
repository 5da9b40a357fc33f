/*
 * Copies the hour and minute pickers' values into the effective time period page when the time
 * picker popup closes, into the start fields when isStart is set and into the end fields
 * otherwise, then has the page refresh its time texts. Because it runs on every dismissal, closing
 * the popup by touching outside also applies whatever the pickers show.
 */
package app.automation.listener;

import android.widget.PopupWindow;

import com.smarthome.automation.EffectiveTimePeriodActivity;
import com.smarthome.view.TextConfigNumberPicker1;

/**
 * 时间选择弹窗关闭监听器。
 *
 * <p>弹窗关闭时把选择的小时与分钟写回页面。</p>
 */
public final class TimePickerDismissListener
        implements PopupWindow.OnDismissListener {

    // 所属页面
    public final EffectiveTimePeriodActivity targetPage;

    // 小时选择器
    public final TextConfigNumberPicker1 hourPicker;

    // 分钟选择器
    public final TextConfigNumberPicker1 minutePicker;

    // 是否为开始时间
    public final boolean isStart;

    /**
     * 构造关闭监听器。
     *
     * @param targetPage 目标页面
     * @param hourPicker 小时选择器
     * @param minutePicker 分钟选择器
     * @param start 是否为开始时间
     */
    public TimePickerDismissListener(EffectiveTimePeriodActivity targetPage, TextConfigNumberPicker1 hourPicker, TextConfigNumberPicker1 minutePicker, boolean start) {
        this.targetPage = targetPage;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        isStart = start;
    }

    /**
     * 关闭事件处理。
     */
    @Override // android.widget.PopupWindow.OnDismissListener
    public void onDismiss() {
        // Values are taken as the pickers hold them, with no range check here; saving later
        // formats them with %02d.
        int hour = hourPicker.getValue();
        int minute = minutePicker.getValue();
        EffectiveTimePeriodActivity targetPage = this.targetPage;
        if (isStart) {
            targetPage.startHour = hour;
            targetPage.startMinute = minute;
        } else {
            targetPage.endHour = hour;
            targetPage.endMinute = minute;
        }
        // The refresh comes after both fields are written, so the texts never show a new hour with
        // an old minute.
        targetPage.updateTimeTexts();
    }
}
