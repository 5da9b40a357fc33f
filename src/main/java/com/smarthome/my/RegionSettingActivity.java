/*
 * Shows the current server region in a single label and refreshes it on create and on every
 * resume, so the label matches any change made while another screen was in front. The back button
 * and the region row each get a RegionSettingClickListener, with index 0 and 1 respectively.
 */
package com.smarthome.my;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ActivityHelper;
import app.callback3.RegionHelper;
import app.callback3.ServerRegion;
import app.tasks.RegionSettingClickListener;

public class RegionSettingActivity extends AppCompatActivity {

    public TextView regionText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_setting);
        ActivityHelper.initWindow(this);

        regionText = findViewById(R.id.server_region_text);

        ImageView backButton = findViewById(R.id.btn_back_now);
        backButton.setOnClickListener(new RegionSettingClickListener(this, 0));

        findViewById(R.id.rl_selected_region_container)
                .setOnClickListener(new RegionSettingClickListener(this, 1));

        updateRegionText();
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateRegionText();
    }

    /**
     * China and the United States map to fixed strings. Europe shows the display name for the
     * current country code. Any other region falls back to the China label.
     */
    public final void updateRegionText() {
        ServerRegion region = RegionHelper.getCurrentRegion();
        String text;
        switch (region) {
            case CHINA:
                text = getString(R.string.region_china);
                break;
            case UNITED_STATES:
                text = getString(R.string.region_us);
                break;
            case EUROPE:
                text = RegionHelper.getCountryDisplayName(RegionHelper.getCurrentCountryCode());
                break;
            default:
                text = getString(R.string.region_china);
                break;
        }
        regionText.setText(text);
    }
}
