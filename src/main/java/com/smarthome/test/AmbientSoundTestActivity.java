/*
 * Sets up an ambient-sound test screen. Four play buttons each pass a fixed sound name to
 * ActionClickListener in mode 0, and the back and stop buttons use AmbientClickListener modes 0
 * and 1. A seek bar, a switch and a timer row get their own listeners. The screen first shows the
 * default volume and a countdown from remainingSeconds, then asks ActionSender for properties (10,
 * 11) and (10, 4), handing the reply to a w0_2 built on this activity.
 */
package com.smarthome.test;

import app.ActivityHelper;

import app.callbacks.ActionSender;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.w0_2;
import androidx.preference.d0_2;

import com.bumptech.glide.e;
import com.google.android.material.chip.a_2;
import com.google.android.material.datepicker.d_2;
import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.spec.bean.GetPropertiesRequest;
import com.smarthome.view.CustomSwitchCompat;

import app.test.oqc.ActionClickListener;
import app.test.oqc.AmbientClickListener;

import java.util.ArrayList;

public class AmbientSoundTestActivity extends AppCompatActivity {

    public SeekBar seekBar;
    public TextView volumeText;
    public CustomSwitchCompat toggleSwitch;
    public LinearLayout timerRow;
    public TextView timerText;

    public int volume = 60;
    /**
     * Starts at 1320 seconds, which updateTimerText shows as "22:00".
     */
    public int remainingSeconds = 22 * 60;

    /**
     * Entry i is the sound for button btn_play_(i+1), so the array length must match playButtons
     * and the loop bound of 4.
     */
    public static final String[] soundNames = {
            "Birdsongs",
            "Campfire Sounds",
            "Water Flowing",
            "White Noise"
    };

    public final Button[] playButtons = new Button[4];

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ambient_sound);

        ActivityHelper.setupWindow(this);

        findViewById(R.id.back).setOnClickListener(
                new AmbientClickListener(this, 0)
        );

        for (int i = 0; i < 4; i++) {
            // Looks up ids btn_play_1 to btn_play_4 by name. If the layout lacks one, the id is 0,
            // findViewById returns null and setOnClickListener throws.
            int resId = getResources().getIdentifier(
                    "btn_play_" + (i + 1), "id", getPackageName()
            );
            playButtons[i] = findViewById(resId);
            String soundName = soundNames[i];
            playButtons[i].setOnClickListener(new ActionClickListener(0, this, soundName));
        }

        findViewById(R.id.btn_stop).setOnClickListener(
                new AmbientClickListener(this, 1)
        );

        seekBar = findViewById(R.id.seekbar);
        volumeText = findViewById(R.id.volume_text);

        // Shows the starting volume, "60%", before any seek bar event arrives.
        volumeText.setText(volume + "%");

        seekBar.setOnSeekBarChangeListener(new d0_2(this, 1));

        toggleSwitch = findViewById(R.id.toggle_switch);
        timerRow = findViewById(R.id.timer_layout);
        timerText = findViewById(R.id.timer_text);

        toggleSwitch.setOnCheckedChangeListener(new a_2(this, 1));
        timerRow.setOnClickListener(new d_2(this, 2));

        updateTimerText();

        ArrayList<GetPropertiesRequest.Param> props = new ArrayList<>();
        props.add(new GetPropertiesRequest.Param(e.d, 10, 11));
        props.add(new GetPropertiesRequest.Param(e.d, 10, 4));

        ActionSender.getProperties(props, new w0_2(this, 15));
    }

    public final void updateTimerText() {
        // Integer division and remainder split the seconds, so 75 gives "01:15". A value of 6000
        // or more prints three minute digits.
        int min = remainingSeconds / 60;
        int sec = remainingSeconds % 60;
        timerText.setText(String.format("%02d:%02d", min, sec));
    }

    public static void showToast() {
        t0_2.k(R.string.settings_err);
    }
}
