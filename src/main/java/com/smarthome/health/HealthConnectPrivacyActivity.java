/*
 * Screen that shows the Health Connect privacy layout; its only wiring is a click listener on
 * btn_back, built from this activity and the argument 1.
 */
package com.smarthome.health;

import android.os.Bundle;

import com.smarthome.base.BaseActivity;

public class HealthConnectPrivacyActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_connect_privacy);

        findViewById(R.id.btn_back).setOnClickListener(new com.google.android.material.datepicker.d_2(this, 1));
    }
}
