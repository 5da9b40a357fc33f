/*
 * Routes clicks on the light automation page by type. Type 1 starts EffectiveTimePeriodActivity
 * for a result with request code 1001, passing the page's automation type, schedule type and start
 * and end times as extras. Type 4 opens LightEffectDialog seeded from the page's stored
 * brightness, temperature and colour. Type 2 and the default build a drop-down PopupWindow of
 * fixed options, twelve or three, mark the currently selected one, wire every option to a single
 * PopupOptionClickListener and show the window right-aligned under its anchor.
 */
package app.automation.listener;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.smarthome.R;
import com.smarthome.automation.EffectiveTimePeriodActivity;
import com.smarthome.automation.LightAutomationActivity;
import com.smarthome.automation.LightEffectDialog;

import app.dispatch2.TaskDispatcher;

/**
 * 灯光自动化页面点击事件监听器。
 *
 * <p>按类型处理返回、打开生效时间段页面与选项弹窗。</p>
 */
public final class LightAutomationClickListener
        implements View.OnClickListener {

    // 所属页面
    public final LightAutomationActivity targetPage;

    // 点击类型
    public final int type;

    /**
     * 构造点击监听器。
     *
     * @param targetPage 目标页面
     * @param type 类型标识
     */
    public LightAutomationClickListener(LightAutomationActivity targetPage, int type) {
        this.type = type;
        this.targetPage = targetPage;
    }

    /**
     * 点击事件处理。
     *
     * @param view 视图控件
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        LightAutomationActivity targetPage = this.targetPage;
        // Type 0 goes back, 1 opens the schedule page, 2 opens the effect time popup, 4 the light
        // effect sheet, and anything else opens the duration popup.
        switch (type) {
            // 返回
            case 0:
                targetPage.onBackPressed();
                return;
            // 打开生效时间段页面
            case 1:
                Intent intent = new Intent(targetPage, EffectiveTimePeriodActivity.class);
                intent.putExtra("automation_type", targetPage.automationType);
                intent.putExtra("selected_schedule_type", targetPage.scheduleType);
                intent.putExtra("start_hour", targetPage.startHour);
                intent.putExtra("start_minute", targetPage.startMinute);
                intent.putExtra("end_hour", targetPage.endHour);
                intent.putExtra("end_minute", targetPage.endMinute);
                // 1001 is the request code the page will receive with the result when the time
                // period page finishes.
                targetPage.startActivityForResult(intent, 1001);
                return;
            // 光照阈值选项弹窗
            case 2:
                // selectedEffectIndex is matched against positions 0 to 11 in popupIds; a value
                // outside that range leaves every option unmarked.
                int effectIndex = targetPage.selectedEffectIndex;
                View view2 = LayoutInflater.from(targetPage).inflate(R.layout.popup_effect_time_selection, null);
                // -2 is WRAP_CONTENT for both dimensions; focusable plus outside-touchable with a
                // transparent background lets a touch outside close the window.
                PopupWindow popupWindow = new PopupWindow(view2, -2, -2);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(targetPage.getDrawable(android.R.color.transparent));
                int[] popupIds = new int[]{R.id.effect_time_00_30, R.id.effect_time_01, R.id.effect_time_01_30, R.id.effect_time_02, R.id.effect_time_02_30, R.id.effect_time_03, R.id.effect_time_03_30, R.id.effect_time_04, R.id.effect_time_04_30, R.id.effect_time_05, R.id.effect_time_05_30, R.id.effect_time_06};

                // 高亮当前选中项
                for (int i = 0; i < 12; i++) {
                    // The loop stops at the match, so only that option gets the red outline and
                    // text colour and the rest keep their layout styling.
                    TextView pTextView = view2.findViewById(popupIds[i]);
                    if (i == effectIndex) {
                        pTextView.setBackgroundResource(R.drawable.oval_bg_red_stroke_button);
                        pTextView.setTextColor(targetPage.getColor(R.color.color_ffff4040));
                        break;
                    }
                }
                // The listener maps the clicked view's id back to its index in popupIds, so the
                // order of this array decides which entry of effectDelayOptions each option sends.
                PopupOptionClickListener listener = new PopupOptionClickListener(targetPage, popupIds, popupWindow, 0);
                for (int viewId : popupIds) {
                    view2.findViewById(viewId).setOnClickListener(listener);
                }
                // 弹窗右对齐锚点
                view2.measure(0, 0);
                int dropdownWidth = targetPage.timeRangeButton.getWidth();
                popupWindow.showAsDropDown(targetPage.timeRangeButton, dropdownWidth - view2.getMeasuredWidth(), 0);
                return;

            // 灯光效果弹窗: the light the automation turns on (brightness, and a warm colour or a
            // cool white temperature), starting from the values loaded with the automation; the
            // sheet sends each change with sendLightTrigger through the page that effectConfig
            // holds.
            case 4:
                LightEffectDialog dialog = new LightEffectDialog();
                dialog.effectConfig = new TaskDispatcher(targetPage, 8);
                // Only positive page values override the dialog's own defaults, so a temperature
                // cleared to 0 after a colour was chosen leaves the dialog's default temperature
                // in place.
                if (targetPage.brightnessValue > 0) {
                    dialog.brightness = targetPage.brightnessValue;
                }
                if (targetPage.colorTempValue > 0) {
                    dialog.colorTemperature = targetPage.colorTempValue;
                }
                dialog.selectedColor = targetPage.colorValue;
                // warmMode is set whenever the page holds a colour other than -1;
                // LightEffectRunnable type 1 positions the colour cursor only in warm mode.
                dialog.warmMode = targetPage.colorValue != -1;
                dialog.showDialog(targetPage.getSupportFragmentManager());
                return;

            // 检测距离选项弹窗
            default:
                // Works like the twelve-option popup but over three duration options; listener
                // type 1 makes the shared listener index durationOptions instead.
                int durationIndex = targetPage.durationIndex;
                View view3 = LayoutInflater.from(targetPage).inflate(R.layout.popup_effect_duration, null);
                PopupWindow popupWindow2 = new PopupWindow(view3, -2, -2);
                popupWindow2.setFocusable(true);
                popupWindow2.setOutsideTouchable(true);
                popupWindow2.setBackgroundDrawable(targetPage.getDrawable(android.R.color.transparent));
                int[] durationIds = new int[]{R.id.duration_5sec, R.id.duration_10sec, R.id.duration_30sec};

                // 高亮当前选中项
                for (int i = 0; i < 3; i++) {
                    TextView pTextView2 = view3.findViewById(durationIds[i]);
                    if (i == durationIndex) {
                        pTextView2.setBackgroundResource(R.drawable.oval_bg_red_stroke_button);
                        pTextView2.setTextColor(targetPage.getColor(R.color.color_ffff4040));
                        break;
                    }
                }
                PopupOptionClickListener listener2 = new PopupOptionClickListener(targetPage, durationIds, popupWindow2, 1);
                for (int viewId2 : durationIds) {
                    view3.findViewById(viewId2).setOnClickListener(listener2);
                }
                // 弹窗右对齐锚点
                view3.measure(0, 0);
                // Same right-aligned placement, but anchored to effectRow instead of
                // timeRangeButton.
                int dropdownWidth2 = targetPage.effectRow.getWidth();
                popupWindow2.showAsDropDown(targetPage.effectRow, dropdownWidth2 - view3.getMeasuredWidth(), 0);
        }
    }
}
