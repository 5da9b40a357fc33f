/*
 * Decides what the health sync switch does once a permission check has finished; enabled carries
 * whether every required permission was granted, as HealthSyncTask modes 2 and 3 pass it. When
 * granted, sync is turned on only after the membership check passes, through
 * updateHealthSyncSetting with two HealthSyncTask callbacks. Otherwise mode 0 stores sync as off
 * and reports it, while mode 1 asks for the permissions through the fragment's launcher.
 */
package app.dispatch2;

import android.content.Context;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.R;
import com.smarthome.health.HealthConnectSync;
import com.smarthome.main.MyFragment;

public final class HealthPermissionTask implements Runnable {
    public final int mode;
    public final MyFragment fragment;
    public final boolean enabled;
    public final Context context;

    public HealthPermissionTask(MyFragment fragment, boolean enabled, Context context, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.enabled = enabled;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MyFragment fragment0 = this.fragment;
                boolean enabled0 = this.enabled;
                Context context0 = this.context;
                if (enabled0) {
                    // A failed membership check turns sync off in storage and on the switch, with
                    // no toast, and returns before any setting is sent.
                    if (!fragment0.ensureMembershipActive(true)) {
                        HealthConnectSync.setSyncEnabled(context0, false);
                        fragment0.setSyncSwitch(false);
                        return;
                    }
                    // The two HealthSyncTask objects are the callbacks: mode 6 stores sync on,
                    // toasts and syncs data, and mode 7 stores it off.
                    fragment0.updateHealthSyncSetting(true, new HealthSyncTask(fragment0, context0, 6),
                            new HealthSyncTask(fragment0, context0, 7));
                } else {
                    HealthConnectSync.setSyncEnabled(context0, false);
                    fragment0.setSyncSwitch(false);
                    t0_2.k(R.string.health_sync_disabled_toast);
                }
                break;
            default:
                MyFragment fragment1 = this.fragment;
                boolean enabled1 = this.enabled;
                Context context1 = this.context;

                if (enabled1) {
                    boolean active = fragment1.ensureMembershipActive(true);
                    if (!active) {
                        HealthConnectSync.setSyncEnabled(context1, false);
                        fragment1.setSyncSwitch(false);
                        return;
                    }

                    // Modes 8 and 9 act exactly as 6 and 7, so this branch ends the same way as
                    // mode 0 when permissions are granted.
                    fragment1.updateHealthSyncSetting(true, new HealthSyncTask(fragment1, context1, 8), new HealthSyncTask(fragment1, context1, 9));
                }
                else if (fragment1.healthPermissionLauncher == null) {
                    HealthConnectSync.setSyncEnabled(fragment1.requireContext(), false);
                    fragment1.setSyncSwitch(false);
                    t0_2.k(R.string.err_binding_failed);
                }
                else {
                    // Any exception from launching the request is handled the same way as a
                    // missing launcher.
                    try {
                        fragment1.healthPermissionLauncher.launch(HealthConnectSync.getRequiredPermissions());
                    } catch (Exception e) {
                        HealthConnectSync.setSyncEnabled(fragment1.requireContext(), false);
                        fragment1.setSyncSwitch(false);
                        t0_2.k(R.string.err_binding_failed);
                    }
                }
        }
    }
}
