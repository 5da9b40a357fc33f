/*
 * Lets the user pick the default sound device from two rows and confirm the choice. onCreate reads
 * the sound_type and from_breathing extras and hands clicks to DefaultDeviceClickListener, tagged
 * 0 to 3 for back, the two rows and confirm. updateSelectionUi turns selectedOption into row
 * highlights and the confirm button's enabled state.
 */
package com.smarthome.sleep;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.sleep.callbacks.DefaultDeviceClickListener;

import com.smarthome.base.BaseActivity;

/**
 * Screen that lets the user choose the default playback device.
 */
public class SelectDefaultDeviceActivity extends BaseActivity {

    public static final int defaultOption = 0; // 0 = local phone speaker, 1 = wireless speaker

    /** Selected device: defaultOption -> phone, 1 -> wireless speaker, -1 -> none. */
    public int selectedOption = -1;

    public Button confirmButton;
    public String soundType;
    public boolean fromBreathing;
    public LinearLayout option1Layout, option2Layout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_default_device);

        soundType = getIntent().getStringExtra("sound_type");
        fromBreathing = getIntent().getBooleanExtra("from_breathing", false);

        ImageView backButton = findViewById(R.id.back_button);
        // option1Layout holds the view with id option2_layout, and option2Layout holds the one
        // with option1_layout; updateSelectionUi works on the fields, so selectedOption 1
        // highlights the option2_layout row.
        option1Layout = findViewById(R.id.option2_layout);
        option2Layout = findViewById(R.id.option1_layout);
        confirmButton = findViewById(R.id.confirm_button);

        backButton.setOnClickListener(new DefaultDeviceClickListener(this, 0));

        option1Layout.setOnClickListener(new DefaultDeviceClickListener(this, 1));

        option2Layout.setOnClickListener(new DefaultDeviceClickListener(this, 2));

        confirmButton.setOnClickListener(new DefaultDeviceClickListener(this, 3));
    }

    /** Updates row highlight and enables/disables the confirm button. */
    public final void updateSelectionUi() {
        if (selectedOption == 1) {
            option1Layout.setBackgroundResource(R.drawable.toggle_select_on);
            option2Layout.setBackgroundResource(R.drawable.toggle_select_normal);
        } else if (selectedOption == 0) {
            option1Layout.setBackgroundResource(R.drawable.toggle_select_normal);
            option2Layout.setBackgroundResource(R.drawable.toggle_select_on);
        }
        // Confirm stays disabled while selectedOption is -1; in that case neither branch above
        // runs, so the row backgrounds are left unchanged.
        confirmButton.setEnabled(selectedOption != -1);
    }
}
