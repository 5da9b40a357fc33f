/*
 * Lists twelve labelled test items and inflates one row per item, showing its label with On and
 * Off buttons. The two OptionClickListener instances on a row differ only in mode, 0 or 1, and
 * share the item and both buttons. setBoolProperty turns a choice into one boolean
 * SetPropertiesRequest built from e.d, 14, the item's field a and the value. It hands both buttons
 * and the value to a SwitchState callback.
 */
package com.smarthome.test;

import app.callbacks.ActionSender;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.w_2;

import app.matter.SwitchState;

import com.bumptech.glide.e;
import com.google.android.material.datepicker.d_2;
import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.base.BaseActivity;
import com.smarthome.spec.bean.SetPropertiesRequest;

import app.test.oqc.OptionClickListener;

import java.util.ArrayList;

public class MatterCertTestActivity extends BaseActivity {

    /**
     * Each row's label is field c, cast to String, and field a becomes the third argument of the
     * boolean request. The array order sets the row order on screen.
     */
    public static final w_2[] deviceItems = {
            new w_2(2, 2, "人在传感器EP7"),
            new w_2(5, 2, "人在传感器EP8"),
            new w_2(3, 2, "人在传感器EP9"),
            new w_2(4, 2, "人在传感器EP10"),
            new w_2(6, 2, "人在传感器EP11"),
            new w_2(7, 2, "人在传感器EP12"),
            new w_2(8, 2, "人在传感器EP13"),
            new w_2(9, 2, "人在传感器EP14"),
            new w_2(10, 2, "人在传感器EP15"),
            new w_2(11, 2, "人在传感器EP17"),
            new w_2(12, 2, "人在传感器EP18"),
            new w_2(13, 2, "人在传感器EP19")
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matter_cert_test);

        findViewById(R.id.back).setOnClickListener(new d_2(this, 3));

        ViewGroup deviceList = findViewById(R.id.device_list);
        LayoutInflater inflater = LayoutInflater.from(this);
        w_2[] items = deviceItems;
        for (w_2 item : items) {
            // With attachToRoot false, the row gets the list's layout params but is not added yet.
            // addView below adds it once, after its text and listeners are set.
            View row = inflater.inflate(R.layout.item_device_test, deviceList, false);
            TextView nameText = row.findViewById(R.id.device_name);
            TextView btnOn = row.findViewById(R.id.btn_on);
            TextView btnOff = row.findViewById(R.id.btn_off);

            nameText.setText((String) item.c);

            btnOn.setOnClickListener(new OptionClickListener(this, item, btnOn, btnOff, 0));
            btnOff.setOnClickListener(new OptionClickListener(this, item, btnOn, btnOff, 1));

            deviceList.addView(row);
        }
    }

    public final void setBoolProperty(w_2 item, boolean value, TextView btnOn, TextView btnOff) {
        String deviceId = e.d;
        // Without a value in e.d, no request is built: the failure text goes to t0_2.j with
        // Toast.LENGTH_SHORT and the method returns.
        if (deviceId == null) {
            t0_2.j(Toast.LENGTH_SHORT, "触发失败，请重试");
            return;
        }

        ArrayList params = new ArrayList<>();
        // The parameter list holds exactly one entry: e.d, 14, the item's field a and the chosen
        // value.
        params.add(new SetPropertiesRequest.BoolParam(deviceId, 14, item.a, value));

        ActionSender.setProperties(params, new SwitchState(this, btnOn, btnOff, value));
    }
}
