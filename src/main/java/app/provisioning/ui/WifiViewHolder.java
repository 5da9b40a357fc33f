/*
 * Holds a Wi-Fi row view; ssidView is set by the adapter after construction.
 */
package app.provisioning.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WifiViewHolder extends RecyclerView.ViewHolder {
    public TextView ssidView;

    public WifiViewHolder(View view) {
        super(view);
    }
}
