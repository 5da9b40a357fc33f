/*
 * Runs the screen for creating or editing a regular or force-wake alarm and keeps its widgets in
 * step with the alarm fields. onCreate first binds views and attaches listeners. It then fills
 * hour, minute, ringtone, volume, switches, advance-light time and brightness, either from
 * defaults when alarm_mode is 0 or from the Serializable "alarm" extra. Next it applies the layout
 * for the alarm type and runs the three update methods, which read those fields and switch states.
 * onActivityResult overwrites the ringtone fields after a pick with request code 1001, and back
 * presses open a discard dialog guarded by dialogShown.
 */
package com.smarthome.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.c_2;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.a_2;
import com.smarthome.base.ImmersiveHeroActivity;

import actions.ClickAction;

import trend.chart.axis.ButtonRowLayoutListener;

import app.ui.listeners.DialogDismissListener;

import adapters.Alarm;
import adapters.AlarmActivityCheckedListener;
import adapters.AlarmActivityClickListener;
import adapters.DialogCloseClickListener;
import adapters.LightSleepBackPressedCallback;
import adapters.RingtoneSpinnerAdapter;

import app.update.CalendarUtils;

import app.ui.ConfirmDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CreateAlarmActivity extends ImmersiveHeroActivity {

  /**
   * Used as a plain zero: the first listener code, the start index of the spinner search and the
   * threshold at or below which a stored advance time is replaced.
   */
  public static final int DEFAULT_INITIAL_VALUE = 0;

  /**
   * Only the exact value "force_wake_alarm" switches onCreate to the force-wake layout; any other
   * type gets the regular look.
   */
  public String alarmType = "alarm";
  public int hour;

  public int minute;
  public boolean enabled = true;
  public String ringtoneCode;
  public String ringtoneName;
  /**
   * Reading DEFAULT_VOLUME here works although it is declared below, because it is a static
   * compile-time constant and is set before any instance field.
   */
  public int volume = DEFAULT_VOLUME;
  public boolean newAlarm;
  private static final int DEFAULT_VOLUME = 60;
  public int advanceLightTime = DEFAULT_ADVANCE;
  private static final int DEFAULT_ADVANCE = 10;


  public boolean hasPendingChange;
  public TextView timeText;
  public View soundRow;
  public Spinner intervalSpinner;
  public RingtoneSpinnerAdapter timeAdapter;
  /**
   * intervalSpinner positions index this array, so its order must match the labels built from it
   * in onCreate.
   */
  public final int[] intervalOptions = {
    5, 10, 15, 20, 25, 30, 35, 40
  };
  public TextView forceWakeText;
  public View snoozeRow;
  public SeekBar brightnessSeekBar;
  public TextView outbedText;
  public TextView labelText;
  public LinearLayout ringtoneLayout;
  public TextView volumeText;
  public SwitchCompat snoozeSwitch;
  public TextView snoozeText;
  public SwitchCompat rollSwitch;
  public SwitchCompat outbedSwitch;
  public View wakeLightRowOne;
  public View wakeLightRowTwo;
  public SwitchCompat assistSwitch;
  public TextView wakeLightText;
  public TextView wakeLightDetailText;
  /**
   * Set when the discard dialog opens; while it is true, onBackPressed returns without opening
   * another.
   */
  public boolean dialogShown;
  public TextView typeText;
  public ImageView typeIcon;
  /**
   * Filled in onCreate in Monday-to-Sunday order, so index i pairs with index i of an Alarm's
   * repeat-day array.
   */
  public final Button[] dayButtons = new Button[7];

  /**
   * The selected state lives in the button's tag as a Boolean, and a button with no tag counts as
   * unselected. So the first call stores true and sets the filled background, and a second call
   * stores false and restores the outline.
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
    setContentView(R.layout.activity_creatalarm);
    applyStatusBarInset();

    // 返回按钮
    findViewById(R.id.arrow_back).setOnClickListener(
      new AlarmActivityClickListener(this, DEFAULT_INITIAL_VALUE));

    // 绑定视图
    soundRow = findViewById(R.id.sound_row);
    timeText = findViewById(R.id.time_text);
    snoozeSwitch = findViewById(R.id.switch_snooze);
    rollSwitch = findViewById(R.id.switch_roll);
    outbedSwitch = findViewById(R.id.switch_outbed);
    assistSwitch = findViewById(R.id.switch_assist);
    snoozeRow = findViewById(R.id.snooze_interval_row);
    wakeLightRowOne = findViewById(R.id.wake_param_row_1);
    wakeLightRowTwo = findViewById(R.id.wake_param_row_2);


    labelText = findViewById(R.id.label_text);
    ringtoneLayout = findViewById(R.id.ringtone_row);
    volumeText = findViewById(R.id.volume_text);
    typeText = findViewById(R.id.alarm_type_text);
    forceWakeText = findViewById(R.id.force_wake_text);
    snoozeText = findViewById(R.id.snooze_time_text);
    outbedText = findViewById(R.id.outbed_time_text);
    wakeLightText = findViewById(R.id.wake_param_name_1);
    wakeLightDetailText = findViewById(R.id.wake_param_name_2);
    typeIcon = findViewById(R.id.alarm_type_image);
    brightnessSeekBar = findViewById(R.id.wake_brightness_seekbar);

    // 星期按钮
    final int[] dayIds = {
      R.id.btn_mon, R.id.btn_tue, R.id.btn_wed, R.id.btn_thu,
      R.id.btn_fri, R.id.btn_sat, R.id.btn_sun
    };
    // Each listener gets its day index 0 to 6 plus the code 5, so a button and its repeat day must
    // stay at the same index.
    for (int i = 0; i < dayIds.length; i++) {
      dayButtons[i] = findViewById(dayIds[i]);
      int idx = i;
      dayButtons[i].setOnClickListener(
        new ClickAction(this, idx, 5));
    }
    // 注册重排列全局布局监听器
    LinearLayout weekDayRow = findViewById(R.id.weekday_row);
    ViewTreeObserver vto = weekDayRow.getViewTreeObserver();
    ButtonRowLayoutListener buttonRowlistener = new ButtonRowLayoutListener(this, weekDayRow, 1);
    vto.addOnGlobalLayoutListener(buttonRowlistener);
    // 间隔时间选择器
    ArrayList<String> advanceTimeList = new ArrayList<>();
    // One label per option through minutes_format, so label i always describes intervalOptions[i].
    for (int t : intervalOptions) {
      advanceTimeList.add(getString(R.string.minutes_format, t));
    }
    // 间隔时间适配器
    timeAdapter = new RingtoneSpinnerAdapter(this, R.layout.spinner_selected_item, advanceTimeList);
    timeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
    // 间隔时间下拉框
    intervalSpinner = findViewById(R.id.interval_time_spinner);
    intervalSpinner.setAdapter(timeAdapter);
    intervalSpinner.setOnItemSelectedListener(new c_2(this, 2));

    // 标签
    labelText.setOnClickListener(new AlarmActivityClickListener(this, 1));

    ringtoneLayout.setOnClickListener(new AlarmActivityClickListener(this, 2));

    soundRow.setOnClickListener(new AlarmActivityClickListener(this, 3));

    snoozeRow.setOnClickListener(new AlarmActivityClickListener(this, 4));

    // 稍后再响开关
    snoozeSwitch.setOnCheckedChangeListener(new AlarmActivityCheckedListener(this, 0));

    assistSwitch.setOnCheckedChangeListener(new AlarmActivityCheckedListener(this, 1));

    Intent intent = getIntent();
    // A missing extra also reads as 0, so the screen treats it as a new alarm; any other value
    // loads the "alarm" extra.
    int mode = intent.getIntExtra("alarm_mode", 0);
    newAlarm = (mode == 0);

    if (newAlarm) {
      // A missing type extra gives null, which falls back to "alarm".
      alarmType = intent.getStringExtra("extra_alarm_type");
      if (alarmType == null)
        alarmType = "alarm";
      // A new alarm starts at the current hour and minute.
      Calendar now = CalendarUtils.now();
      hour = now.get(Calendar.HOUR_OF_DAY);
      minute = now.get(Calendar.MINUTE);
      ringtoneCode = "0001";
      ringtoneName = getString(R.string.default_beautiful_sound);
      volume = DEFAULT_VOLUME;
      snoozeSwitch.setChecked(true);
      rollSwitch.setChecked(false);
      outbedSwitch.setChecked(true);
      assistSwitch.setChecked(true);
      advanceLightTime = DEFAULT_ADVANCE;
      brightnessSeekBar.setProgress(100);
    } else {
      // If the extra is missing, the cast yields null and nothing here runs. The field
      // initialisers then stand: hour and minute 0, volume 60, advance time 10, and ringtoneName
      // null, which updateRingtoneText shows as the default name.
      Serializable obj = intent.getSerializableExtra("alarm");
      Alarm alarm = (Alarm) obj;
      if (alarm != null) {
        alarmType = alarm.getType() != null ? alarm.getType() : "alarm";
        hour = alarm.getHour();
        minute = alarm.getMinute();
        // 星期
        boolean[] days = alarm.getRepeatDays();
        if (days != null) {
          // Both bounds are checked so a repeat array of any length never goes past the seven
          // buttons. Buttons start untagged, so one toggle selects each day marked true.
          for (int i = 0; i < days.length && i < dayButtons.length; i++) {
            if (days[i])
              toggleDayButton(dayButtons[i]);
          }
        }
        enabled = alarm.isEnabled();
        ringtoneCode = alarm.getRingtoneCode();
        ringtoneName = alarm.getRingtoneName();
        volume = alarm.getVolume();
        snoozeSwitch.setChecked(alarm.isSnoozeEnabled());
        rollSwitch.setChecked(alarm.isRollToSnooze());
        outbedSwitch.setChecked(alarm.isOutbedClrclk());
        assistSwitch.setChecked(alarm.isAssistWakeLight());
        // A stored advance time of zero or less falls back to 10 minutes, and a brightness of zero
        // or less falls back to 100.
        advanceLightTime = alarm.getAdvanceLightTime() > DEFAULT_INITIAL_VALUE
          ? alarm.getAdvanceLightTime()
          : DEFAULT_ADVANCE;
        brightnessSeekBar.setProgress(alarm.getLightBrightness() > 0 ? alarm.getLightBrightness() : 100);
      }
    }

    // 闹钟是否为强制类型
    boolean isForceWake = "force_wake_alarm".equals(alarmType);

    // 类型判断
    typeText.setText(isForceWake ? R.string.alarm_type_force_wake : R.string.alarm_type_alarm);
    typeIcon.setImageResource(isForceWake ? R.drawable.icon_fcw_24px : R.drawable.icon_alarm_24px);
    forceWakeText.setVisibility(isForceWake ? View.VISIBLE : View.GONE);

    // 动态调整闹钟类型栏和稍后再响栏之间的上下间距
    float density = getResources().getDisplayMetrics().density;
    View spaceTypeRow = findViewById(R.id.space_type_row);
    View spaceSnoozeRow = findViewById(R.id.space_snooze_row);
    ViewGroup.MarginLayoutParams typeParams =
      (ViewGroup.MarginLayoutParams) spaceTypeRow.getLayoutParams();
    ViewGroup.MarginLayoutParams snoozeParams =
      (ViewGroup.MarginLayoutParams) spaceSnoozeRow.getLayoutParams();
    typeParams.topMargin =
      (int) ((isForceWake ? 0 : 10) * density + 0.5f);
    snoozeParams.topMargin = (int) ((isForceWake ? 46 : 60) * density + 0.5f);
    spaceTypeRow.setLayoutParams(typeParams);
    spaceSnoozeRow.setLayoutParams(snoozeParams);
    // For force-wake alarms the out-of-bed switch is forced on and locked whatever the stored
    // value, and its label is greyed.
    if (isForceWake) {
      outbedSwitch.setChecked(true);
      outbedSwitch.setEnabled(false);
      outbedText.setTextColor(
        ContextCompat.getColor(this, R.color.color_outline));
    } else {
      outbedSwitch.setEnabled(true);
      outbedText.setTextColor(
        ContextCompat.getColor(this, R.color.color_on_surface));
    }

    // Zero-padded 24-hour time, e.g. hour 7 and minute 5 give "07:05".
    timeText.setText(String.format("%02d:%02d", hour, minute));

    // 初始选中：预提前时间对应SpinnerIndex
    int advanceTimeDefault = 1;
    for (int i = DEFAULT_INITIAL_VALUE; i < intervalOptions.length; i++) {
      if (intervalOptions[i] == advanceLightTime) {
        advanceTimeDefault = i;
        break;
      }
    }
    intervalSpinner.setSelection(advanceTimeDefault);
    // The adapter's own selectedPosition is set to the same index so it agrees with the spinner.
    timeAdapter.selectedPosition = advanceTimeDefault;


    // These run last because they read the ringtone fields and the switch states set above.
    updateRingtoneText();
    updateSnoozeControls();
    updateLightControls();

    // 连接OnBackPressedDispatcher
    getOnBackPressedDispatcher().addCallback(
      this, new LightSleepBackPressedCallback(this, 0));
  }



  /**
   * The snooze row stays visible in every case. Only its enabled state and text colour follow
   * snoozeSwitch, and the roll switch is usable only while snooze is on.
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
   * dialogShown is set before the dialog is built, so a back press arriving during setup is
   * already ignored.
   */
  public final void showDiscardDialog() {
    dialogShown = true;
    ConfirmDialog dialog = new ConfirmDialog(this);
    dialog.setTitle(R.string.discard_edit_alarm);
    dialog.setNegativeButtonText();
    dialog.setPositiveButtonText(R.string.discard_button);
    dialog.setNegativeButtonOnClickListener(new DialogCloseClickListener(dialog, DEFAULT_INITIAL_VALUE));

    dialog.setPositiveButtonOnClickListener(new a_2(8, this, dialog));

    dialog.setOnDismissListener(new DialogDismissListener(this, 1));
    dialog.show();
  }




  /**
   * The %% prints a literal percent sign, e.g. volume 60 and name N give "60%丨N". A null name
   * shows the default ringtone string.
   */
  public final void updateRingtoneText() {

    String name = ringtoneName != null
      ? ringtoneName
      : getString(R.string.default_beautiful_sound);
    volumeText.setText(String.format("%d%%丨%s", volume, name));
  }



  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Fields change only on a successful result for request 1001 with data. Missing code or name
    // extras become null, and a missing volume keeps the current value.
    if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {

      ringtoneCode = data.getStringExtra("selected_code");
      ringtoneName = data.getStringExtra("selected_name");
      volume = data.getIntExtra("selected_volume", volume);
      updateRingtoneText();
    }
  }


  @Override
  public final void onBackPressed() {
    if (dialogShown) {
      return;
    }
    showDiscardDialog();
  }


  /**
   * When assist is off, both wake-light rows are disabled and faded to half alpha, their labels
   * are greyed, and the spinner and seek bar are disabled. Their values are kept; only interaction
   * is blocked.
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

    intervalSpinner.setEnabled(assist);

    brightnessSeekBar.setEnabled(assist);
  }
}
