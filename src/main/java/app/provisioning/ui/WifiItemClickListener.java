/*
 * Posts the chosen network name on the default EventBus and closes the dialog when a row in the
 * Wi-Fi list is tapped.
 */
package app.provisioning.ui;

import android.view.View;

import app.compat.Identifier;

import com.smarthome.event.SelectWifiEvent;

import org.greenrobot.eventbus.EventBus;

public final class WifiItemClickListener implements View.OnClickListener {
    public final WifiListAdapter adapter;
    public final int which;

    public WifiItemClickListener(WifiListAdapter wifiListAdapter, int whichVal) {
        this.adapter = wifiListAdapter;
        this.which = whichVal;
    }

    @Override
    public final void onClick(View view) {
        // The index is fixed at bind time, so the list must still hold an entry at it when the tap
        // arrives.
        SelectWifiEvent event = new SelectWifiEvent(((Identifier) adapter.wifiList.get(this.which)).value);
        EventBus.getDefault().post(event);
        adapter.dialog.dismiss();
    }
}
