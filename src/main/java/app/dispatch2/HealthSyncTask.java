/*
 * Checks Health Connect availability and permissions and applies the outcome to the fragment's
 * sync switch, one step per mode. Modes 0, 2 and 3 query the client and hand their result over
 * through runOnUiThreadIfAdded, either as a later HealthSyncTask or as a HealthPermissionTask.
 * Modes 1, 4, 5, 7 and the default store sync as off and clear the switch, 4 and 5 with a toast.
 * Modes 6 and 8 store sync as on, set the switch, toast and start a data sync. setSyncEnabled and
 * setSyncSwitch are called together in every branch that changes them, so stored state and switch
 * agree.
 */
package app.dispatch2;

import android.content.Context;

import androidx.health.connect.client.HealthConnectClient;

import com.bumptech.glide.d_2;
import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.R;
import com.smarthome.health.HealthConnectSync;
import com.smarthome.main.MyFragment;

public final class HealthSyncTask implements Runnable {
    public final int mode;
    public final MyFragment fragment;
    public final Context context;

    public HealthSyncTask(MyFragment fragment, Context context, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Context context0 = this.context;
                MyFragment fragment0 = this.fragment;
                // fallback is false, and it is the result whenever the provider status is not 3 or
                // a query throws.
                boolean fallback = false;
                boolean granted0 = false;

                try {
                    // Status 3 means the health provider is available.
                    if (HealthConnectClient.getSdkStatus(context0) == 3) {
                        granted0 = fallback;
                        // granted0 becomes true only when the collection from d_2.j contains every
                        // permission from getRequiredPermissions; a single missing one leaves it
                        // false.
                        if (d_2.j(HealthConnectClient.getOrCreate(context0)).containsAll(HealthConnectSync.getRequiredPermissions())) {
                            granted0 = true;
                        }
                    }
                } catch (Exception e) {
                    granted0 = fallback;
                }

                // Only a missing permission or unavailable provider leads to action, through mode
                // 1, which turns sync off; when all are granted nothing changes.
                if (!granted0) {
                    fragment0.runOnUiThreadIfAdded(new HealthSyncTask(fragment0, context0, 1));
                }
                break;
            case 1:
                MyFragment fragment1 = this.fragment;
                HealthConnectSync.setSyncEnabled(this.context, false);
                fragment1.setSyncSwitch(false);
                break;
            case 2:
                Context context2 = this.context;
                MyFragment fragment2 = this.fragment;
                boolean granted2 = false;

                // No status check runs here; any exception leaves granted2 false, so
                // HealthPermissionTask mode 0 stores sync as off and shows the disabled toast.
                try {
                    granted2 = d_2.j(HealthConnectClient.getOrCreate(context2)).containsAll(HealthConnectSync.getRequiredPermissions());
                } catch (Exception e) {
                }

                fragment2.runOnUiThreadIfAdded(new HealthPermissionTask(fragment2, granted2, context2, 0));
                break;
            case 3:
                Context context3 = this.context;
                MyFragment fragment3 = this.fragment;
                try {
                    // A status other than 3 goes to mode 4 with the provider-required toast;
                    // otherwise the permission result goes to HealthPermissionTask mode 1, which
                    // requests missing permissions.
                    if (HealthConnectClient.getSdkStatus(context3) != 3) {
                        fragment3.runOnUiThreadIfAdded(new HealthSyncTask(fragment3, context3, 4));
                    } else {
                        boolean granted3 = d_2.j(HealthConnectClient.getOrCreate(context3)).containsAll(HealthConnectSync.getRequiredPermissions());
                        fragment3.runOnUiThreadIfAdded(new HealthPermissionTask(fragment3, granted3, context3, 1));
                    }
                } catch (Exception e) {
                    // An exception from either query goes to mode 5 with the binding-failure
                    // toast.
                    fragment3.runOnUiThreadIfAdded(new HealthSyncTask(fragment3, context3, 5));
                }
                break;
            case 4:
                MyFragment fragment4 = this.fragment;
                HealthConnectSync.setSyncEnabled(this.context, false);
                fragment4.setSyncSwitch(false);
                t0_2.k(R.string.health_connect_provider_required);
                break;
            case 5:
                MyFragment fragment5 = this.fragment;
                HealthConnectSync.setSyncEnabled(this.context, false);
                fragment5.setSyncSwitch(false);
                t0_2.k(R.string.err_binding_failed);
                break;
            case 6:
                Context context6 = this.context;
                MyFragment fragment6 = this.fragment;
                // Modes 6 and 8 are identical: store sync on, set the switch, show the enabled
                // toast, then sync data for this context.
                HealthConnectSync.setSyncEnabled(context6, true);
                fragment6.setSyncSwitch(true);
                t0_2.k(R.string.health_sync_enabled_toast);
                fragment6.syncHealthData(context6);
                break;
            case 7:
                MyFragment fragment7 = this.fragment;
                // Mode 7 and the default are identical and turn sync off without a toast.
                HealthConnectSync.setSyncEnabled(this.context, false);
                fragment7.setSyncSwitch(false);
                break;
            case 8:
                Context context8 = this.context;
                MyFragment fragment8 = this.fragment;
                HealthConnectSync.setSyncEnabled(context8, true);
                fragment8.setSyncSwitch(true);
                t0_2.k(R.string.health_sync_enabled_toast);
                fragment8.syncHealthData(context8);
                break;
            default:
                MyFragment fragmentOther = this.fragment;
                HealthConnectSync.setSyncEnabled(this.context, false);
                fragmentOther.setSyncSwitch(false);
        }


    }
}
