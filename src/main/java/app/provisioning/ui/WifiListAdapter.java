/*
 * Shows a list of Wi-Fi names in a RecyclerView inside the selection dialog. onCreateViewHolder
 * inflates a row and stores its text view. onBindViewHolder fills the row from the list entry's
 * value and attaches a click listener for that position.
 */
package app.provisioning.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.compat.Identifier;

import com.smarthome.provisioning.SelectWifiDialog;

import java.util.ArrayList;

public final class WifiListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final SelectWifiDialog dialog;
    public final ArrayList wifiList;

    public WifiListAdapter(SelectWifiDialog dialog, Context context, ArrayList wifiList) {
        this.dialog = dialog;
        this.context = context;
        this.wifiList = wifiList;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return wifiList == null ? 0 : wifiList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WifiViewHolder vh = (WifiViewHolder) holder;
        vh.ssidView.setText(((Identifier) wifiList.get(position)).value);
        // A new listener is attached on each bind, so a recycled row always reports its current
        // position.
        vh.itemView.setOnClickListener(new WifiItemClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View v = LayoutInflater.from(context).inflate(2131558618, parent, false);
        WifiViewHolder vh = new WifiViewHolder(v);
        vh.ssidView = (TextView) v.findViewById(2131363361);
        return vh;
    }
}
