/*
 * Activity for picking a device category while adding a device: it shows the category layout,
 * passes the window's decor view and the more text to j_2.a, then attaches a ClickHandler built
 * with this activity to that text.
 */
package com.smarthome.provisioning;

import app.sleep.ClickHandler;

import android.os.Bundle;
import android.widget.TextView;

import com.welvetra.recall.android.base.BaseActivity;

import org.slf4j.helpers.j_2;

/**
 * 添加设备-选择设备大类
 */
public class SelectDeviceTypeActivity extends BaseActivity {
    public static final int  DEFAULT_TYPE = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_device_type);
        TextView more = findViewById(R.id.more);
        j_2.a(getWindow().getDecorView(), more);
        more.setOnClickListener(new ClickHandler(this,25));
    }
}
