/*
 * Routes taps on the device screen to one action chosen by mode: going back, opening the settings
 * or light control screens, toggling power, opening the automation editor for one of four types,
 * or toggling the controls panel. The mode is fixed when the listener is built, so one instance
 * serves one button.
 */
package app.dispatch;

import android.content.Intent;
import android.view.View;

import com.smarthome.automation.LightAutomationActivity;
import com.smarthome.light.DeviceControlActivity;
import com.smarthome.light.LightControlActivity;
import com.smarthome.my.DeviceSettingActivity;
import com.smarthome.spec.bean.SetPropertiesRequest;

import app.callback.CallbackDispatcher;
import app.callbacks.ActionSender;
import app.sleep.DispatchRunnable;

import java.util.ArrayList;

public final class ClickHandler implements View.OnClickListener {

    public final int mode;

    public final DeviceControlActivity activity;

    public ClickHandler(DeviceControlActivity deviceControlActivity, int i) {
        this.mode = i;
        this.activity = deviceControlActivity;
    }

    @Override 
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1:
                this.activity.startActivity(new Intent(this.activity, DeviceSettingActivity.class));
                return;
            case 2:
                this.activity.startActivity(new Intent(this.activity, LightControlActivity.class));
                return;
            case 3:
                // The new power state is the inverse of the last known one in isPowerOn; isPowerOn
                // itself is not changed here.
                boolean powerOn = !this.activity.isPowerOn;
                DispatchRunnable dispatchRunnable = new DispatchRunnable(this, 27);
                // busy is set before sending; while it is true, PropertyCallback's polling does
                // not count a power change it sees as a change.
                this.activity.busy = true;
                ArrayList arrayList = new ArrayList();
                arrayList.add(new SetPropertiesRequest.BoolParam(com.bumptech.glide.e.d, 2, 1, powerOn));
                // The id ActionSender returns is stored in pendingColor, the same field
                // PropertyCallback compares poll answers against, so poll answers with a lower id
                // than this request are dropped.
                this.activity.pendingColor = ActionSender.setProperties(arrayList, new CallbackDispatcher(10, this.activity, dispatchRunnable));
                return;
            case 4:
                // Modes 4 to 7 open LightAutomationActivity with automation types 4, 1, 2 and 3 in
                // that order, each with its own request code from 2001 to 2004 so the returned
                // result can be told apart.
                Intent intent = new Intent(this.activity, LightAutomationActivity.class);
                intent.putExtra("automation_type", 4);
                this.activity.startActivityForResult(intent, 2001);
                return;
            case 5:
                Intent intent2 = new Intent(this.activity, LightAutomationActivity.class);
                intent2.putExtra("automation_type", 1);
                this.activity.startActivityForResult(intent2, 2002);
                return;
            case 6:
                Intent intent3 = new Intent(this.activity, LightAutomationActivity.class);
                intent3.putExtra("automation_type", 2);
                this.activity.startActivityForResult(intent3, 2003);
                return;
            case 7:
                Intent intent4 = new Intent(this.activity, LightAutomationActivity.class);
                intent4.putExtra("automation_type", 3);
                this.activity.startActivityForResult(intent4, 2004);
                return;
            default:
                // The arrow under the bulb opens or closes the panel of the light's controls.
                this.activity.isPanelOpen = !this.activity.isPanelOpen;
                this.activity.updatePowerIcon();
                return;
        }
    }

}
