/*
 * Runs the create/edit screen for a light-sleep alarm, whose window display ends at the wake time
 * and starts lightSleepWindow minutes earlier. onCreate binds views and attaches listeners with
 * numeric codes. It then fills the fields from defaults or from the "alarm" extra and calls
 * selectWakeType and the update methods that render them. updateCycleText and updateAdvanceText
 * also snap the window and advance time to allowed options. showValuePicker opens a popup of
 * minute choices under a row and passes the chosen value to a ClickTarget, and confirm stays
 * disabled until wakeType is something other than -1.
 */
package com.smarthome.alarm;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.a_2;
import com.smarthome.base.ImmersiveHeroActivity;

import actions.ClickAction;

import trend.chart.axis.ButtonRowLayoutListener;

import app.ui.listeners.DialogDismissListener;

import adapters.Alarm;
import adapters.ClickTarget;
import adapters.DialogCloseClickListener;
import adapters.LightSleepAlarmCheckedListener;
import adapters.LightSleepAlarmClickListener;
import adapters.LightSleepBackPressedCallback;
import adapters.SelectionClickListener;

import app.ui.ConfirmDialog;

import java.io.Serializable;

public class CreateLightSleepAlarmActivity extends ImmersiveHeroActivity {

  public static final int DEFAULT_INITIAL_VALUE = 0;

  public TextView windowText;
  public View sleepRow;
  public View startRow;
  public View endRow;


  public TextView cycleText;
  public View snoozeRow;
  public View wakeLightRowOne;
  public View wakeLightRowTwo;
  public SeekBar brightnessSeekBar;
  public TextView wakeTypeTextOne;
  public View wakeTypeOptionOne;
  public TextView wakeTypeTextTwo;
  public View wakeTypeOptionTwo;
  public LinearLayout ringtoneLayout;
  public TextView volumeText;
  public SwitchCompat snoozeSwitch;
  public TextView snoozeText;
  public SwitchCompat rollSwitch;
  public SwitchCompat outbedSwitch;
  public SwitchCompat assistSwitch;
  public TextView wakeLightText;
  public TextView wakeLightDetailText;
  public TextView advanceText;

  public boolean dialogShown;
  public final Button[] dayButtons = new Button[7];
  /**
   * The wake time defaults to 08:00, and new alarms keep it because the mode-0 branch leaves hour
   * and minute alone.
   */
  public int hour = 8;
  public int minute = 0;

  /**
   * updateCycleText rewrites this to a windowOptions entry, falling back to 30.
   */
  public int lightSleepWindow = DEFAULT_WINDOW;
  private static final int DEFAULT_WINDOW = 30;
  private static final int DEFAULT_VOLUME = 60;
  public String ringtoneCode;
  public String ringtoneName;
  public int volume = DEFAULT_VOLUME;
  /**
   * -1 means no wake type is chosen yet; selectWakeType disables confirm in that case.
   */
  public int wakeType = -1;
  public int advanceLightTime = 10;


  /**
   * windowOptions and advanceOptions both hold eight values, matching the eight option views
   * showValuePicker can fill.
   */
  public final int[] windowOptions = {
    5, 10, 15, 20, 25, 30, 35, 40
  };

  public final int[] advanceOptions = {
    5, 10, 15, 20, 25, 30, 35, 40
  };
  public boolean newAlarm;
  public TextView confirmText;
  public boolean hasPendingChange;


  /**
   * The selected state lives in the button tag, and a button with no tag counts as unselected, so
   * each call flips both the tag and the background.
   */
  public static void toggleDayButton(Button b) {
    boolean selected = b.getTag() != null && (boolean) b.getTag();
    b.setTag(!selected);
    b.setBackgroundResource(selected
      ? R.drawable.bg_tag_outline
      : R.drawable.bg_tag_filled_primary);
  }


  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cregtluc);
    applyStatusBarInset();

    // 绑定视图
    startRow = findViewById(R.id.start_row);
    endRow = findViewById(R.id.end_row);
    windowText = findViewById(R.id.window_text);
    sleepRow = findViewById(R.id.sleep_duration_row);
    cycleText = findViewById(R.id.cycle_value_text);
    advanceText = findViewById(R.id.advance_text);

    // The view with id label_text acts as the confirm control on this screen.
    confirmText = findViewById(R.id.label_text);
    ringtoneLayout = findViewById(R.id.ringtone_row);
    volumeText = findViewById(R.id.volume_text);
    snoozeSwitch = findViewById(R.id.switch_snooze);
    rollSwitch = findViewById(R.id.switch_roll);
    outbedSwitch = findViewById(R.id.switch_outbed);
    assistSwitch = findViewById(R.id.switch_assist);
    snoozeRow = findViewById(R.id.snooze_interval_row);
    wakeLightRowOne = findViewById(R.id.wake_param_row_1);
    wakeLightRowTwo = findViewById(R.id.wake_param_row_2);
    wakeTypeOptionOne = findViewById(R.id.wake_type_option_1);
    wakeTypeOptionTwo = findViewById(R.id.wake_type_option_2);
    wakeTypeTextOne = findViewById(R.id.wake_type_text_1);
    wakeTypeTextTwo = findViewById(R.id.wake_type_text_2);
    snoozeText = findViewById(R.id.snooze_time_text);
    wakeLightText = findViewById(R.id.wake_param_name_1);
    wakeLightDetailText = findViewById(R.id.wake_param_name_2);
    brightnessSeekBar = findViewById(R.id.wake_brightness_seekbar);

    // 星期按钮
    final int[] dayIds = {
      R.id.btn_mon, R.id.btn_tue, R.id.btn_wed, R.id.btn_thu,
      R.id.btn_fri, R.id.btn_sat, R.id.btn_sun
    };
    // The same index pairing as the repeat-day array, with listener code 6.
    for (int i = 0; i < dayIds.length; i++) {
      dayButtons[i] = findViewById(dayIds[i]);
      int idx = i;
      dayButtons[i].setOnClickListener(new ClickAction(this, idx, 6));
    }

    // 注册重排列全局布局监听器
    LinearLayout weekDayRow = findViewById(R.id.weekday_row);
    ViewTreeObserver vto = weekDayRow.getViewTreeObserver();
    ButtonRowLayoutListener buttonRowlistener = new ButtonRowLayoutListener(this, weekDayRow, 2);
    vto.addOnGlobalLayoutListener(buttonRowlistener);
    // 返回按钮
    findViewById(R.id.arrow_back).setOnClickListener(new LightSleepAlarmClickListener(this, 2));

    // 唤醒方式选项
    wakeTypeOptionOne.setOnClickListener(new LightSleepAlarmClickListener(this, 3));
    wakeTypeOptionTwo.setOnClickListener(new LightSleepAlarmClickListener(this, 4));

    // 起床时间
    startRow.setOnClickListener(new LightSleepAlarmClickListener(this, 5));

    // 睡眠周期长度
    sleepRow.setOnClickListener(new LightSleepAlarmClickListener(this, 6));

    // 预提前时间
    wakeLightRowOne.setOnClickListener(new LightSleepAlarmClickListener(this, 7));

    snoozeRow.setOnClickListener(new LightSleepAlarmClickListener(this, 8));

    // 铃声主布局
    ringtoneLayout.setOnClickListener(new LightSleepAlarmClickListener(this, 0));

    // 确定
    confirmText.setOnClickListener(new LightSleepAlarmClickListener(this, 1));

    // 稍后再响开关
    snoozeSwitch.setOnCheckedChangeListener(new LightSleepAlarmCheckedListener(this, 0));

    // 唤醒灯辅助
    assistSwitch.setOnCheckedChangeListener(new LightSleepAlarmCheckedListener(this, 1));

    // 恢复数据（编辑模式 或 默认值）
    Intent intent = getIntent();
    // A missing extra reads as 0 and is treated as a new alarm.
    int mode = intent.getIntExtra("alarm_mode", 0);
    newAlarm = (mode == 0);

    if (newAlarm) {
      // 新增
      ringtoneCode = "0001";
      ringtoneName = getString(R.string.default_beautiful_sound);
      volume = DEFAULT_VOLUME;
      lightSleepWindow = DEFAULT_WINDOW;
      wakeType = -1;
      snoozeSwitch.setChecked(true);
      rollSwitch.setChecked(false);
      outbedSwitch.setChecked(true);
      assistSwitch.setChecked(true);
      advanceLightTime = 10;
      brightnessSeekBar.setProgress(100);
    } else {
      // 编辑
      Serializable obj = intent.getSerializableExtra("alarm");
      Alarm alarm = (Alarm) obj;
      // With a null alarm the initialisers stand: 08:00, window 30, wakeType -1, volume 60,
      // advance 10 and null ringtone fields.
      if (alarm != null) {
        hour = alarm.getHour();
        minute = alarm.getMinute();
        // A window of zero or less falls back to 30 minutes, and an advance time or brightness of
        // zero or less falls back to 10 and 100 below.
        lightSleepWindow = alarm.getLightSleepWindow() > 0 ? alarm.getLightSleepWindow() : DEFAULT_WINDOW;
        wakeType = alarm.getWakeType();

        boolean[] days = alarm.getRepeatDays();
        if (days != null) {
          for (int i = 0; i < days.length && i < dayButtons.length; i++) {
            if (days[i])
              toggleDayButton(dayButtons[i]);
          }
        }

        ringtoneCode = alarm.getRingtoneCode();
        ringtoneName = alarm.getRingtoneName();
        volume = alarm.getVolume();

        snoozeSwitch.setChecked(alarm.isSnoozeEnabled());
        rollSwitch.setChecked(alarm.isRollToSnooze());
        outbedSwitch.setChecked(alarm.isOutbedClrclk());
        assistSwitch.setChecked(alarm.isAssistWakeLight());
        advanceLightTime = alarm.getAdvanceLightTime() > 0 ? alarm.getAdvanceLightTime() : 10;
        brightnessSeekBar.setProgress(alarm.getLightBrightness() > 0 ? alarm.getLightBrightness() : 100);
      }
    }

    // selectWakeType sets confirm's enabled state, and the update methods then render each field
    // from its current value.
    selectWakeType(wakeType);
    updateWindowText();
    updateCycleText();
    updateAdvanceText();
    updateVolumeText();
    updateSnoozeControls();
    updateLightControls();

    // 连接OnBackPressedDispatcher
    getOnBackPressedDispatcher().addCallback(
      this, new LightSleepBackPressedCallback(this, 1));
  }


  /**
   * Type 0 highlights option one and type 1 highlights option two; any other value leaves both
   * plain. Confirm is enabled for every value except -1.
   */
  public final void selectWakeType(int type) {
    wakeType = type;

    wakeTypeOptionOne.setBackgroundResource(
      type == 0 ? R.drawable.bg_wake_choice_selected : R.drawable.bg_wake_choice_selectable);

    wakeTypeOptionTwo.setBackgroundResource(
      type == 1 ? R.drawable.bg_wake_choice_selected : R.drawable.bg_wake_choice_selectable);

    int t = ContextCompat.getColor(this, R.color.color_tertiary_container);
    int s = ContextCompat.getColor(
      this,
      R.color.color_on_surface);

    wakeTypeTextOne.setTextColor(type == 0 ? t : s);
    wakeTypeTextTwo.setTextColor(type == 1 ? t : s);

    confirmText.setEnabled(wakeType != -1);
  }


  public final void updateWindowText() {
    // Works in minutes since midnight and adds 1440 once when the start falls before midnight. For
    // example, 00:10 with window 30 gives -20, then 1420, displayed as "23:40-0:10".
    int start = hour * 60 + minute - lightSleepWindow;
    if (start < 0)
      start += 1440;
    windowText.setText(
      String.format("%02d:%02d-%d:%02d",
        start / 60, start % 60, hour, minute));
  }


  public final void updateCycleText() {
    // If the window matches no option, index 5 (30 minutes) is used and the field is overwritten,
    // so a stored 12 becomes 30.
    int idx = 5;
    for (int i = 0; i < windowOptions.length; i++) {
      if (windowOptions[i] == lightSleepWindow) {
        idx = i;
        break;
      }
    }
    lightSleepWindow = windowOptions[idx];
    cycleText.setText(getString(R.string.minutes_format, lightSleepWindow));
  }


  public final void updateAdvanceText() {
    // If the advance time matches no option, index 1 (10 minutes) is used and the field is
    // overwritten.
    int idx = 1;
    for (int i = 0; i < advanceOptions.length; i++) {
      if (advanceOptions[i] == advanceLightTime) {
        idx = i;
        break;
      }
    }
    advanceLightTime = advanceOptions[idx];
    advanceText.setText(getString(R.string.minutes_format, advanceLightTime));
  }


  public final void updateVolumeText() {
    String name = ringtoneName != null ? ringtoneName : getString(R.string.default_beautiful_sound);
    // The %% prints a literal percent sign; a null name shows the default ringtone string.
    volumeText.setText(String.format("%d%%丨%s", volume, name));
  }



  /**
   * The row stays visible; only its enabled state, the roll switch and the label colour follow
   * snoozeSwitch.
   */
  public final void updateSnoozeControls() {
    boolean enabled = snoozeSwitch.isChecked();

    snoozeRow.setVisibility(View.VISIBLE);
    snoozeRow.setEnabled(enabled);
    rollSwitch.setEnabled(enabled);

    snoozeText.setTextColor(
      ContextCompat.getColor(
        this,
        enabled
          ? R.color.color_on_surface
          : R.color.color_outline));
  }


  /**
   * Disabling wakeLightRowOne also stops its click listener from firing, because a disabled View
   * does not perform clicks.
   */
  public final void updateLightControls() {
    boolean assist = assistSwitch.isChecked();

    wakeLightRowOne.setEnabled(assist);
    wakeLightRowOne.setAlpha(assist ? 1.0f : 0.5f);

    wakeLightRowTwo.setEnabled(assist);
    wakeLightRowTwo.setAlpha(assist ? 1.0f : 0.5f);

    wakeLightText.setTextColor(
      ContextCompat.getColor(
        this,
        assist
          ? R.color.color_on_surface
          : R.color.color_outline));

    wakeLightDetailText.setTextColor(
      ContextCompat.getColor(
        this,
        assist
          ? R.color.color_on_surface
          : R.color.color_outline));

    brightnessSeekBar.setEnabled(assist);
  }


  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result for request 1001 with data updates the fields, and a missing volume
    // extra keeps the current volume.
    if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
      ringtoneCode = data.getStringExtra("selected_code");
      ringtoneName = data.getStringExtra("selected_name");
      volume = data.getIntExtra("selected_volume", volume);
      updateVolumeText();
    }
  }


  @Override
  public final void onBackPressed() {

    if (dialogShown) {
      return;
    }

    showDiscardDialog();
  }


  public final void showDiscardDialog() {
    // Set first so onBackPressed ignores back presses while this dialog exists.
    dialogShown =  true;
    ConfirmDialog dialog = new ConfirmDialog(this);
    dialog.setTitle(R.string.discard_edit_alarm);
    dialog.setNegativeButtonText();
    dialog.setPositiveButtonText(R.string.discard_button);
    dialog.setNegativeButtonOnClickListener(new DialogCloseClickListener(dialog, 1));

    dialog.setPositiveButtonOnClickListener(new a_2(9, this, dialog));

    dialog.setOnDismissListener(new DialogDismissListener(this, 2));
    dialog.show();
  }


  /**
   * Inflates a popup of up to eight options and highlights the one equal to current. Each option
   * gets a SelectionClickListener holding the target, its value and the popup. Options beyond
   * values.length keep their layout text and get no listener.
   */
  public final void showValuePicker(View anchor, final int[] values, int current, final ClickTarget target) {
    View popContent = LayoutInflater.from(this).inflate(R.layout.popup_value_selector, null);
    PopupWindow popup = new PopupWindow(popContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // Focusable plus outside-touchable, with a fully transparent background drawable from colour
    // 0, lets a tap outside the popup dismiss it.
    popup.setFocusable(true);
    popup.setOutsideTouchable(true);
    popup.setBackgroundDrawable(new ColorDrawable(DEFAULT_INITIAL_VALUE));

    int[] textIds = {
      R.id.option_5, R.id.option_10, R.id.option_15, R.id.option_20,
      R.id.option_25, R.id.option_30, R.id.option_35, R.id.option_40
    };

    for (int i = 0; i < textIds.length && i < values.length; i++) {
      TextView tv = popContent.findViewById(textIds[i]);
      tv.setText(getString(R.string.minutes_format, values[i]));
      if (values[i] == current) {
        tv.setBackgroundResource(R.drawable.bg_pop_item_selected);
        tv.setTextColor(ContextCompat.getColor(this, R.color.color_on_surface));
      }
      int value = values[i];

      SelectionClickListener listener = new SelectionClickListener(target, value, DEFAULT_INITIAL_VALUE, popup);
      tv.setOnClickListener(listener);
    }

    // Measuring with UNSPECIFIED gives the content's natural width before it is shown, which the
    // offset below needs.
    popContent.measure(android.view.View.MeasureSpec.UNSPECIFIED, android.view.View.MeasureSpec.UNSPECIFIED);
    int popWidth = popContent.getMeasuredWidth();
    // Aligns the popup's right edge with the anchor's right edge, e.g. anchor 1000 px and popup
    // 300 px give x 700.
    int x = anchor.getWidth() - popWidth;
    int y = DEFAULT_INITIAL_VALUE;
    popup.showAsDropDown(anchor, x, y);
  }


}
