/*
 * Handles a long press on the connection-failed screen. It calls requireContext, which throws if
 * the fragment is detached, and returns true so the press counts as consumed.
 */
package app.provisioning.ui;

import android.view.View;

import com.smarthome.provisioning.ConnectionFailedFragment;
import com.smarthome.provisioning.log.ProvisioningLogActivity;

public final class ConnectionFailedLongClickListener implements View.OnLongClickListener {
    public final ConnectionFailedFragment fragment;

    public ConnectionFailedLongClickListener(ConnectionFailedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.fragment.requireContext();
        return true;
    }
}
