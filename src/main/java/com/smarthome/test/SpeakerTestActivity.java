/*
 * Wires eleven play buttons, btn_play_1 to btn_play_11, to ActionClickListener in mode 1. Each
 * gets a name built by TextHelper.concatIntString from its 1-based number and "voice". The back
 * and stop buttons use SpeakerClickListener modes 0 and 1.
 */
package com.smarthome.test;

import app.ActivityHelper;

import app.sleep.TextHelper;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.test.oqc.ActionClickListener;
import app.test.oqc.SpeakerClickListener;

public class SpeakerTestActivity extends AppCompatActivity {

    public static final int startIndex = 0;

    /**
     * The size must match the loop bound of 11 and the btn_play ids in the layout. A missing id
     * makes findViewById return null and setOnClickListener throw.
     */
    public final Button[] playButtons = new Button[11];

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speaker_test);

        ActivityHelper.setupWindow(this);

        findViewById(R.id.back).setOnClickListener(new SpeakerClickListener(this, 0));

        for (int i = startIndex; i < 11; i++) {
            int resId = getResources().getIdentifier(
                    "btn_play_" + (i + 1), "id", getPackageName());

            playButtons[i] = findViewById(resId);

            String voiceName = TextHelper.concatIntString(i + 1, "voice");

            playButtons[i].setOnClickListener(new ActionClickListener(1, this, voiceName));
        }

        findViewById(R.id.btn_stop).setOnClickListener(new SpeakerClickListener(this, 1));
    }
}
