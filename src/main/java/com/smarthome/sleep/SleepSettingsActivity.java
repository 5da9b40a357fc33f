/*
 * Settings screen for sleep mode that loads device properties, shows them and writes changes back.
 * onCreate finds the views, gives each row, switch and seek bar a listener from
 * app.sleep.callbacks keyed by an index, and hides the content behind a spinning icon. It then
 * reads eight properties through ActionSender.getProperties with an ActivityResponseHandler.
 * setControlsEnabled and updateVolumeControls dim and disable the rows that depend on the dnd
 * state. showStartTime, updateTimerLabel and updateSoundName turn stored values into text, and
 * setTimerValue and setSleepTime each write one byte property.
 */
package com.smarthome.sleep;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.camera.video.internal.audio.f_2;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.e;
import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.base.ImmersiveHeroActivity;
import com.smarthome.spec.bean.GetPropertiesRequest;
import com.smarthome.spec.bean.SetPropertiesRequest;
import com.smarthome.view.CustomSwitchCompat;

import java.util.ArrayList;

import app.callbacks.ActionSender;

import app.sleep.callbacks.SleepSettingsClickHandler;
import app.sleep.callbacks.SleepSettingsSwitchListener;
import app.sleep.callbacks.SleepSettingsTouchListener;
import app.sleep.callbacks.SleepSettingsSeekListener;
import app.sleep.callbacks.SleepSettingsClearCallback;
import app.sleep.callbacks.ActivityResponseHandler;

public class SleepSettingsActivity extends ImmersiveHeroActivity {
    public static final int DEFAULT = 0;
    public f_2 timeoutTask;
    public f_2 retryTask;
    public CustomSwitchCompat dndSwitch;
    public ScrollView contentScroll;
    public RelativeLayout loadingLayout;
    public ImageView loadingIcon;
    public ObjectAnimator spinAnimator;
    public View dndContainer;
    public View dndRow;
    public TextView timeText;
    public RelativeLayout soundRow;
    public TextView soundTitle;
    public TextView volumeText;
    public RelativeLayout volumeRow;
    public TextView dndTitle;
    public TextView soundText;
    public View scheduleRow;
    public CustomSwitchCompat scheduleSwitch;
    public LinearLayout volumeLayout;
    public TextView volumeLabel;
    public SeekBar volumeSeekBar;
    public View seekRow;
    public SeekBar fadeSeekBar;
    public CustomSwitchCompat fadeSwitch;
    // Timer options in minutes, 0 means no limit
    public final byte[] timerMinutes = {5, 10, 30, 0};
    public boolean loaded = false;
    public boolean synced = false;
    /**
     * Set from the "selected_code" result in onActivityResult; null or empty shows a blank name.
     */
    public String soundCode = null;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public int pendingRequestCode = -1;
    /**
     * Index into timerMinutes; updateTimerLabel shows an empty label for any index outside 0 to 3.
     */
    public int timerIndex = 0;
    /**
     * Minutes after midnight: 23 * 60 = 1380, which showStartTime shows as "23:00".
     */
    public int startMinutes = 23 * 60;
    public int pendingValue = -1;
    public final Handler delayHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_settings);
        applyStatusBarInset();
        loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
        contentScroll = (ScrollView) findViewById(R.id.content_scroll);
        loadingIcon = (ImageView) findViewById(R.id.loading_icon);
        ((ImageView) findViewById(R.id.help_icon)).setOnClickListener(new SleepSettingsClickHandler(this, 0));
        this.dndSwitch = (CustomSwitchCompat) findViewById(R.id.dnd_switch);
        this.dndContainer = findViewById(R.id.dnd_container);
        this.dndRow = findViewById(R.id.dnd_row);
        this.timeText = (TextView) findViewById(R.id.time_text);
        this.soundRow = (RelativeLayout) findViewById(R.id.sound_row);
        this.soundTitle = (TextView) findViewById(R.id.sound_title);
        this.volumeText = (TextView) findViewById(R.id.sleep_time);
        this.volumeRow = (RelativeLayout) findViewById(R.id.volume_row);
        this.dndTitle = (TextView) findViewById(R.id.dnd_title);
        this.soundText = (TextView) findViewById(R.id.ambient_sound_text);
        this.scheduleRow = findViewById(R.id.schedule_row);
        this.scheduleSwitch = (CustomSwitchCompat) findViewById(R.id.schedule_switch);
        this.volumeLayout = (LinearLayout) findViewById(R.id.sound_automatic_adjustment);
        this.volumeLabel = (TextView) findViewById(R.id.tv_sound_title);
        this.volumeSeekBar = (SeekBar) findViewById(R.id.volume_seekbar);
        this.seekRow = findViewById(R.id.seek_row);
        this.fadeSeekBar = (SeekBar) findViewById(R.id.sound_fade_seekbar);
        this.fadeSwitch = (CustomSwitchCompat) findViewById(R.id.sound_fade_switch);
        this.dndSwitch.setOnCheckedChangeListener(new SleepSettingsSwitchListener(this, 0));
        this.dndRow.setOnClickListener(new SleepSettingsClickHandler(this, 1));
        this.soundRow.setOnClickListener(new SleepSettingsClickHandler(this, 2));
        this.volumeRow.setOnClickListener(new SleepSettingsClickHandler(this, 3));
        this.scheduleSwitch.setOnCheckedChangeListener(new SleepSettingsSwitchListener(this, 1));
        // Each seek bar gets a touch listener and a change listener, each pair sharing index 0 for
        // volume and 1 for fade.
        this.volumeSeekBar.setOnTouchListener(new SleepSettingsTouchListener(this, 0));
        this.volumeSeekBar.setOnSeekBarChangeListener(new SleepSettingsSeekListener(this, 0));
        this.fadeSeekBar.setOnTouchListener(new SleepSettingsTouchListener(this, 1));
        this.fadeSeekBar.setOnSeekBarChangeListener(new SleepSettingsSeekListener(this, 1));
        this.fadeSwitch.setOnCheckedChangeListener(new SleepSettingsSwitchListener(this, 2));
        // Content stays hidden until the read returns. The animator below spins the icon once per
        // second with no end, and in this class only onDestroy cancels it.
        this.loadingLayout.setVisibility(View.VISIBLE);
        this.contentScroll.setVisibility(View.GONE);
        this.spinAnimator = ObjectAnimator.ofFloat(this.loadingIcon, "rotation", new float[]{0.0f, 360.0f});
        this.spinAnimator.setDuration(1000L);
        this.spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.spinAnimator.start();
        ArrayList list = new ArrayList<>();
        list.add(new GetPropertiesRequest.Param(e.d, 10, 11));
        list.add(new GetPropertiesRequest.Param(e.d, 10, 4));
        // Property 12 is the one SleepAidSoundListActivity writes the chosen sound code to.
        list.add(new GetPropertiesRequest.Param(e.d, 10, 12));
        list.add(new GetPropertiesRequest.Param(e.d, 10, 13));
        list.add(new GetPropertiesRequest.Param(e.d, 10, 14));
        list.add(new GetPropertiesRequest.Param(e.d, 10, 15));
        list.add(new GetPropertiesRequest.Param(e.d, 10, 16));
        list.add(new GetPropertiesRequest.Param(e.d, 10, 17));
        ActionSender.getProperties(list, new ActivityResponseHandler(this, 2));
    }

    /**
     * Example: false sets alpha 0.5, makes the dnd, volume and sound rows unclickable and switches
     * their title colours. dndSwitch itself is not touched, so it stays as it is.
     */
    public final void setControlsEnabled(boolean isEnabled) {
        int textColor = ContextCompat.getColor(this, isEnabled ? R.color.timerdialog_number_unselect_color : R.color.selected_text_color);
        float alpha = isEnabled ? 1.0f : 0.5f;
        // Only dndContainer is dimmed; dndRow loses clicks but keeps its alpha.
        this.dndContainer.setAlpha(alpha);
        this.dndRow.setEnabled(isEnabled);
        this.dndRow.setClickable(isEnabled);
        this.volumeRow.setEnabled(isEnabled);
        this.volumeRow.setClickable(isEnabled);
        this.volumeRow.setAlpha(alpha);
        this.dndTitle.setTextColor(textColor);
        this.soundRow.setEnabled(isEnabled);
        this.soundRow.setClickable(isEnabled);
        this.soundRow.setAlpha(alpha);
        this.soundTitle.setTextColor(textColor);
        this.scheduleRow.setAlpha(alpha);
        this.scheduleSwitch.setEnabled(isEnabled);
        // The volume controls also depend on the schedule switch, so its current state is passed
        // in.
        updateVolumeControls(isEnabled, this.scheduleSwitch.isChecked());
        this.seekRow.setAlpha(alpha);
        this.fadeSeekBar.setEnabled(isEnabled);
        this.fadeSwitch.setEnabled(isEnabled);
    }

    /**
     * Cases: (true, true) enables the volume controls at full alpha; (true, false) disables them
     * at 0.5; (false, either) disables them but keeps alpha 1.0.
     */
    public final void updateVolumeControls(boolean dndEnabled, boolean timerEnabled) {
        boolean volumeEnabled = dndEnabled && timerEnabled;
        this.volumeLayout.setEnabled(volumeEnabled);
        this.volumeSeekBar.setEnabled(volumeEnabled);
        float volumeAlpha = (!dndEnabled || timerEnabled) ? 1.0f : 0.5f;
        this.volumeLayout.setAlpha(volumeAlpha);
        this.volumeLabel.setTextColor(ContextCompat.getColor(this, volumeEnabled ? R.color.timerdialog_number_unselect_color : R.color.selected_text_color));
    }

    public static void showStartTime(SleepSettingsActivity activity) {
        // Example: 1380 gives 23 and 0, shown as "23:00", and 90 gives "01:30". Values of 1440 or
        // more show hours above 23.
        int hours = activity.startMinutes / 60;
        int mins = activity.startMinutes % 60;
        activity.timeText.setText(String.format("%02d:%02d", Integer.valueOf(hours), Integer.valueOf(mins)));
    }

    public final void updateTimerLabel() {
        String label = "";
        if (this.timerIndex >= 0 && this.timerIndex < this.timerMinutes.length) {
            byte mins = this.timerMinutes[this.timerIndex];
            // Example: index 2 reads 30 and uses the minute string with 30, while index 3 reads 0
            // and uses the unlimited string.
            label = mins == 0 ? getString(R.string.sleep_timer_unlimited) : getString(R.string.minute, Byte.valueOf(mins));
        }
        this.volumeText.setText(label);
    }

    public final void setTimerValue(final byte value) {
        ArrayList list = new ArrayList<>();
        // Widened to short before the write. byte is signed, so only 0 to 127 arrive unchanged.
        // The callback gets the value and index 0.
        list.add(new SetPropertiesRequest.Uint8Param(e.d, 10, 15, (short) value));
        ActionSender.setProperties(list, new SleepSettingsClearCallback(this, value, 0));
    }

    public final void setSleepTime(final byte value) {
        ArrayList list = new ArrayList<>();
        // Same as setTimerValue, but with property 16 and callback index 1.
        list.add(new SetPropertiesRequest.Uint8Param(e.d, 10, 16, (short) value));
        ActionSender.setProperties(list, new SleepSettingsClearCallback(this, value, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops every pending runnable and message so nothing posted runs after destroy.
        this.mainHandler.removeCallbacksAndMessages(null);
        this.delayHandler.removeCallbacksAndMessages(null);
        if (this.spinAnimator != null) {
            this.spinAnimator.cancel();
        }
    }

    public final void updateSoundName() {
        String name = "";
        // Null or empty clears the label before the switch, because a switch on a null String
        // throws.
        if (this.soundCode == null || this.soundCode.isEmpty()) {
            this.soundText.setText("");
            return;
        }
        // "0000" is the random entry added by the sound list. The names are the ones the sound
        // list shows for the same codes. Codes not listed here leave name empty, so the label is
        // blank.
        switch (this.soundCode) {
            case "0000":
                name = getString(R.string.setting_random_sound_item_name);
                break;
            case "0001":
                name = getString(R.string.sound_name_3);
                break;
            case "0002":
                name = getString(R.string.sound_name_7);
                break;
            case "0003":
                name = getString(R.string.sound_name_8);
                break;
            case "0004":
                name = getString(R.string.sound_name_4);
                break;
            case "0005":
                name = getString(R.string.sound_name_2);
                break;
            case "0006":
                name = getString(R.string.sound_name_6);
                break;
            // Two codes each map to rain and to birdsong.
            case "0007":
            case "0010":
                name = getString(R.string.sound_name_5);
                break;
            case "0008":
            case "0011":
                name = getString(R.string.sound_name);
                break;
        }
        this.soundText.setText(name);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 with RESULT_OK (-1) and non-null data is handled. A missing
        // "selected_code" leaves the current code and label unchanged.
        if (requestCode == 1001 && resultCode == -1 && data != null) {
            String code = data.getStringExtra("selected_code");
            if (code != null) {
                this.soundCode = code;
                updateSoundName();
            }
        }
    }

    public static void showHint(SleepSettingsActivity activity) {
        t0_2.k(R.string.sleep_setting_dnd_help);
    }
}
