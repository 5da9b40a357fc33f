/*
 * Runs one step of the Health Connect permission flow, chosen by the action code given at
 * construction. Action 1 checks whether Health Connect is available and which permissions are
 * missing. It then posts a new runnable of this class for the next step through the fragment's
 * runWhenAdded. Actions 2 to 4 turn sync off or on and move on to the light-sleep alarm guide, and
 * any other code launches the permission request. Action 0 instead passes the grant result to a
 * Breathing478Session.
 */
package app.provisioning.ui;

import app.sleep.Breathing478Session;

import android.content.Context;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.health.HealthConnectSync;
import com.smarthome.provisioning.HealthConnectPermissionGuideFragment;

import androidx.health.connect.client.HealthConnectClient;

import java.util.HashSet;

public final class HealthConnectPermissionRunnable implements Runnable {
    /**
     * Picks the branch in run: 0 and 1 start a check, 2 and 3 end with sync off, 4 ends with sync
     * on, and every other value, such as the 5 used below, launches the request.
     */
    public final int action;
    public final HealthConnectPermissionGuideFragment fragment;
    public final Context context;

    public HealthConnectPermissionRunnable(HealthConnectPermissionGuideFragment healthConnectPermissionGuideFragment, Context context, int i) {
        this.action = i;
        this.fragment = healthConnectPermissionGuideFragment;
        this.context = context;
    }

    @Override
    public final void run() {
        Context context;
        switch (this.action) {
            case 0:
                HealthConnectPermissionGuideFragment healthConnectPermissionGuideFragment = this.fragment;
                Context context2 = this.context;
                HashSet missingPermissions = HealthConnectPermissionGuideFragment.getMissingPermissions(context2);
                // True only when the set exists and is empty; a null set counts as not granted.
                boolean z = missingPermissions != null && missingPermissions.isEmpty();
                healthConnectPermissionGuideFragment.runWhenAdded(new Breathing478Session(healthConnectPermissionGuideFragment, 4, context2, z));
                return;
            case 1:
                HealthConnectPermissionGuideFragment fragment = this.fragment;
                context = this.context;
                // 3 means Health Connect is available on this device
                if (HealthConnectClient.getSdkStatus(context) == 3) {
                    HashSet missingPerms = HealthConnectPermissionGuideFragment.getMissingPermissions(context);
                    // A null set goes to action 3, which turns sync off without asking; an empty
                    // set goes to 4 and a non-empty one to 5, the permission request.
                    if (missingPerms == null) {
                        fragment.runWhenAdded(new HealthConnectPermissionRunnable(fragment, context, 3));
                        return;
                    } else if (missingPerms.isEmpty()) {
                        fragment.runWhenAdded(new HealthConnectPermissionRunnable(fragment, context, 4));
                        return;
                    } else {
                        fragment.runWhenAdded(new HealthConnectPermissionRunnable(fragment, context, 5));
                        return;
                    }
                }
                // Any SDK status other than 3 leads to action 2.
                fragment.runWhenAdded(new HealthConnectPermissionRunnable(fragment, context, 2));
                return;
            case 2:
                HealthConnectPermissionGuideFragment healthConnectPermissionGuideFragment2 = this.fragment;
                // Action 2 differs from action 3 only by this call with a string resource.
                t0_2.k(2131952107);
                HealthConnectSync.setSyncEnabled(this.context, false);
                healthConnectPermissionGuideFragment2.showLightSleepAlarmGuide();
                return;
            case 3:
                HealthConnectPermissionGuideFragment healthConnectPermissionGuideFragment3 = this.fragment;
                HealthConnectSync.setSyncEnabled(this.context, false);
                healthConnectPermissionGuideFragment3.showLightSleepAlarmGuide();
                return;
            case 4:
                HealthConnectPermissionGuideFragment healthConnectPermissionGuideFragment4 = this.fragment;
                HealthConnectSync.setSyncEnabled(this.context, true);
                healthConnectPermissionGuideFragment4.showLightSleepAlarmGuide();
                return;
            default:
                HealthConnectPermissionGuideFragment fragment2 = this.fragment;
                try {
                    fragment2.getPermissionLauncher().launch(HealthConnectSync.getRequiredPermissions());
                    return;
                } catch (Exception e) {
                    HealthConnectSync.setSyncEnabled(this.context, false);
                    fragment2.showLightSleepAlarmGuide();
                    return;
                }
        }
    }
}
