/*
 * Bottom sheet that lists Wi-Fi network names for the user to pick from. bindContentView fills the
 * list from this app's network suggestions on Android 11 and later or from configured networks on
 * older versions, adds the connected Wi-Fi where the version allows, and hands the names to
 * WifiListAdapter with this dialog; two more views get SelectWifiClickListener instances.
 * onActivityResult, for request code 208, reads the connected SSID again, posts a SelectWifiEvent
 * through EventBus when it differs from connectedSsid, and schedules a follow-up task 100 ms
 * later.
 */
package com.smarthome.provisioning;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.smarthome.event.SelectWifiEvent;
import com.welvetra.recall.android.view.BaseBottomSheetDialog;

import app.compat.Identifier;

import java.util.ArrayList;
import java.util.List;

import app.tasks.TaskRunnable;

import org.greenrobot.eventbus.EventBus;

import app.provisioning.ui.SelectWifiClickListener;
import app.provisioning.ui.WifiListAdapter;

public class SelectWifiDialog extends BaseBottomSheetDialog{

    /**
     * Compared in onActivityResult with the SSID read afterwards; while it is null, String.equals
     * returns false, so any readable SSID counts as a change.
     */
    public String connectedSsid;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_select_wifi;
    }

    @Override
    public final void bindContentView(View contentView) {
        RecyclerView recyclerView = contentView.findViewById(R.id.wifi_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        Context context = requireActivity();
        // Names are appended in the order found with no de-duplication, so the connected network
        // can appear twice when it is also in the suggestions or configured list.
        ArrayList<Identifier> ssidList = new ArrayList<>();
        // 添加已保存的WiFi网络
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+: 获取应用的网络建议
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                List<android.net.wifi.WifiNetworkSuggestion> suggestions = wifiManager.getNetworkSuggestions();
                if (suggestions != null) {
                    for (WifiNetworkSuggestion suggestion : suggestions) {
                        // Android wraps UTF-8 SSIDs in double quotes; removing them keeps names
                        // comparable with those read elsewhere in this class.
                        String ssid = suggestion.getSsid().replace("\"", "");
                        ssidList.add(new Identifier(ssid));
                    }
                }
                // 获取当前连接的WiFi SSID
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    Network network = connectivityManager.getActiveNetwork();
                    if (network != null) {
                        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                        // Only a Wi-Fi transport counts; on mobile data or Ethernet no connected
                        // name is added.
                        if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            WifiManager wifiManager3 = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                            if (wifiManager3 != null) {
                                String ssid = wifiManager3.getConnectionInfo().getSSID().replace("\"", "");
                                ssidList.add(new Identifier(ssid));
                            }
                        }
                    }
                }
            }
        } else {
            // Android 10及以下: 使用getConfiguredNetworks方法获取WiFi配置
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
                if (configuredNetworks != null) {
                    for (WifiConfiguration config : configuredNetworks) {
                        String ssid = config.SSID.replace("\"", "");
                        ssidList.add(new Identifier(ssid));
                    }
                }
                // Android 10: configured networks come back empty for normal apps, so the
                // connected Wi-Fi is added here as well.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    // The ternaries stop at the first missing service, network or capability set,
                    // leaving capabilities null so nothing is added.
                    Network network = connectivityManager != null ? connectivityManager.getActiveNetwork() : null;
                    NetworkCapabilities capabilities = network != null ? connectivityManager.getNetworkCapabilities(network) : null;
                    if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        ssidList.add(new Identifier(wifiManager.getConnectionInfo().getSSID().replace("\"", "")));
                    }
                }
            }
        }
        recyclerView.setAdapter(new WifiListAdapter(this,getContext(),ssidList));
        //加入其它网络
        View addButton =contentView.findViewById(R.id.add_wifi);
        addButton.setOnClickListener(new SelectWifiClickListener(this, 0));
        //取消
        TextView cancel = contentView.findViewById(R.id.cancel_button);
        cancel.setOnClickListener(new SelectWifiClickListener(this, 1));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 208 is handled here; any other result just reaches the superclass.
        if(208==requestCode){
            WifiManager wifiManager = (WifiManager) getContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                String ssid=wifiManager.getConnectionInfo().getSSID().replace("\"","");
                // Example: with connectedSsid "Home", a reading of "Home" posts nothing while
                // "Office" posts SelectWifiEvent("Office"); a reading equal to "0x" is skipped as
                // well.
                if(!ssid.equals(connectedSsid)&&!ssid.equals("0x")){
                    c_2.k("WIFI","Detected WiFi change: " + ssid);
                    EventBus.getDefault().post(new SelectWifiEvent(ssid));
                }
            }
            // The delayed task runs after 100 ms on the main thread whether or not an event was
            // posted, and also when wifiManager is null.
            new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(this, 6),100L);
        }
    }
}
