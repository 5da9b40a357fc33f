/*
 * Handles the two buttons of the Wi-Fi selection dialog. Code 0 records the current SSID and opens
 * system Wi-Fi settings; any other code closes the dialog.
 */
package app.provisioning.ui;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;

import com.smarthome.provisioning.SelectWifiDialog;

public final class SelectWifiClickListener implements View.OnClickListener {
    public final int action;
    public final SelectWifiDialog dialog;

    public SelectWifiClickListener(SelectWifiDialog selectWifiDialog, int i) {
        this.action = i;
        this.dialog = selectWifiDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SelectWifiDialog dialog = this.dialog;
                WifiManager wifiManager = (WifiManager) dialog.getContext().getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    // getSSID wraps a UTF-8 name in double quotes, so every quote character is
                    // stripped.
                    dialog.connectedSsid = wifiManager.getConnectionInfo().getSSID().replace("\"", "");
                }
                // Request code 208 marks this settings visit when its result returns to the
                // dialog.
                dialog.startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 208);
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
