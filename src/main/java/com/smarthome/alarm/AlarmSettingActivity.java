/*
 * Settings screen for alarm options, with two switches, a brightness seek bar and a snooze spinner
 * offering eight choices. onCreate builds the spinner labels in the same order as snoozeValues,
 * attaches listener objects told apart by an index, starts a loading spinner and requests four
 * device properties whose reply goes to a TaskDispatcher. sendBrightness writes one of those four
 * properties as an unsigned 8-bit value and hands the result to ResultCallback.
 */
package com.smarthome.alarm;

import app.ActivityHelper;

import app.sleep.ClickHandler;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.camera.video.internal.audio.f_2;
import androidx.preference.c_2;
import androidx.preference.d0_2;

import com.bumptech.glide.e;
import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.R;
import com.smarthome.spec.bean.GetPropertiesRequest;
import com.smarthome.spec.bean.SetPropertiesRequest;

import app.test.oqc.TouchHandler;

import app.dispatch2.TaskDispatcher;

import java.util.ArrayList;

import adapters.AlarmSettingToggleListener;
import adapters.ResultCallback;
import adapters.RingtoneSpinnerAdapter;

import app.callbacks.ActionSender;

public class AlarmSettingActivity extends AppCompatActivity {
    public static final int NONE = 0;

    public RelativeLayout llContent;
    public LinearLayout llEmpty;
    public ImageView ivLoading;
    public ObjectAnimator rotationAnimator;
    /**
     * Index into both snoozeValues and the spinner labels; 0 is the "off" entry.
     */
    public int selectedPosition = 0;
    public boolean sendEnabled = true;
    public boolean ready = true;
    public SwitchCompat primarySwitch;
    public SwitchCompat secondarySwitch;
    public SeekBar brightnessSeekBar;
    public Spinner snoozeSpinner;
    public RingtoneSpinnerAdapter spinnerAdapter;
    /**
     * Parallel to the spinner labels: index 0 is off (0), index 1 is 1 minute, and index 7 is 30
     * minutes.
     */
    public final byte[] snoozeValues = {0, 1, 5,10, 15, 20, 25, 30};
    public boolean ignoreChanges = false;

    public boolean optionLoaded = false;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public f_2 player;

    public int brightness = 50;
    public int pendingBrightness = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm);


        llContent = (RelativeLayout) findViewById(R.id.ll_content);
        llEmpty = (LinearLayout) findViewById(R.id.ll_empty_view);
        ivLoading = (ImageView) findViewById(R.id.iv_loading);

        ActivityHelper.initActivity(this);
        ((ImageView) findViewById(R.id.bt_back)).setOnClickListener(new ClickHandler(this, 20));

        brightnessSeekBar = (SeekBar) findViewById(R.id.seek_bar);
        // The seek bar gets both a touch listener and a change listener, each built with this
        // activity and its own index.
        brightnessSeekBar.setOnTouchListener(new TouchHandler(this, 3));
        brightnessSeekBar.setOnSeekBarChangeListener(new d0_2(this, 4));

        snoozeSpinner = (Spinner) findViewById(R.id.spinner);



        // The eight labels must stay in the same order and number as snoozeValues; adding an
        // option means changing both.
        ArrayList list = new ArrayList();
        list.add(getString(R.string.txt_off));
        list.add(getString(R.string.common_txt_minutes, 1));
        list.add(getString(R.string.common_txt_minutes, 5));
        list.add(getString(R.string.common_txt_minutes, 10));
        list.add(getString(R.string.common_txt_minutes, 15));
        list.add(getString(R.string.common_txt_minutes, 20));
        list.add(getString(R.string.common_txt_minutes, 25));
        list.add(getString(R.string.common_txt_minutes, 30));

        spinnerAdapter = new RingtoneSpinnerAdapter(this, R.layout.layout_common_spinner, list);

        spinnerAdapter.setDropDownViewResource(R.layout.layout_common_spinner_dropdown);
        snoozeSpinner.setAdapter(spinnerAdapter);
        // The spinner and its adapter's selectedPosition are set from the same field, so both
        // start on entry 0.
        snoozeSpinner.setSelection(selectedPosition);
        spinnerAdapter.selectedPosition = selectedPosition;

        // The drop-down is shifted left by the alarm_spin_offset dimension, converted to pixels.
        int offset = (int) getResources().getDimension(R.dimen.alarm_spin_offset);
        snoozeSpinner.setDropDownHorizontalOffset(-offset);
        snoozeSpinner.setOnItemSelectedListener(new c_2(this, 1));


        primarySwitch = (SwitchCompat) findViewById(R.id.switch_primary);
        secondarySwitch = (SwitchCompat) findViewById(R.id.switch_secondary);

        // Each listener gets a holder that refers back to itself
        CompoundButton.OnCheckedChangeListener[] primaryListeners = new CompoundButton.OnCheckedChangeListener[1];
        // Index 0 marks the primary switch and index 1 marks the secondary switch.
        AlarmSettingToggleListener alarmSettingToggleListener = new AlarmSettingToggleListener(this, primaryListeners, 0);
        primaryListeners[0] = alarmSettingToggleListener;
        primarySwitch.setOnCheckedChangeListener(alarmSettingToggleListener);

        CompoundButton.OnCheckedChangeListener[] secondaryListeners = new CompoundButton.OnCheckedChangeListener[1];
        AlarmSettingToggleListener alarmSettingToggleListener1 = new AlarmSettingToggleListener(this, secondaryListeners, 1);
        secondaryListeners[0] = alarmSettingToggleListener1;
        secondarySwitch.setOnCheckedChangeListener(alarmSettingToggleListener1);


        llContent.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);

        // 初始化动画
        rotationAnimator = ObjectAnimator.ofFloat(ivLoading, "rotation", 0f, 360f);
        rotationAnimator.setDuration(1000); // 设置动画持续时间为1秒
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE); // 无限重复
        rotationAnimator.start(); // 开始旋转

        ArrayList arrayList = new ArrayList();
        // The four requests differ only in their last id, 8 to 11; id 11 is also the one
        // sendBrightness writes.
        arrayList.add(new GetPropertiesRequest.Param(e.d, 6, 8));
        arrayList.add(new GetPropertiesRequest.Param(e.d, 6, 9));
        arrayList.add(new GetPropertiesRequest.Param(e.d, 6, 10));
        arrayList.add(new GetPropertiesRequest.Param(e.d, 6, 11));

        // The reply to the four reads is handled by the TaskDispatcher with index 9.
        ActionSender.getProperties(arrayList, new TaskDispatcher(this, 9));
    }

    /**
     * The byte is widened to short for the Uint8Param, and ResultCallback receives the same value
     * with index 0.
     */
    public final void sendBrightness(byte value) {
        ArrayList list = new ArrayList();
        list.add(new SetPropertiesRequest.Uint8Param(e.d, 6, 11, (short) value));
        ActionSender.setProperties(list, new ResultCallback(this, value, 0));
    }

    public static void showError(AlarmSettingActivity activity) {
        t0_2.k(R.string.session_lost);
    }

    @Override
    protected void onDestroy() {
        // Stops the endlessly repeating rotation when the activity is destroyed.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        super.onDestroy();
    }
}
