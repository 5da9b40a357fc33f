package app.sleep;

import android.content.Context;

import com.smarthome.health.HealthConnectSync;
import com.smarthome.provisioning.HealthConnectPermissionGuideFragment;

/**
 * Runs on the main thread once a step of the Health Connect permission flow has its answer. Kind 4
 * (HealthConnectPermissionRunnable step 0, after the permission request returns): sync is turned on
 * only when nothing is missing any more, and the flow moves on to the light sleep alarm guide
 * either way, as steps 3 and 4 do.
 */
public final class Breathing478Session implements Runnable {
    public final Object owner;
    public final int kind;
    public final Context context;
    public final boolean flag;

    public Breathing478Session(Object owner, int kind, Context context, boolean flag) {
        this.owner = owner;
        this.kind = kind;
        this.context = context;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                HealthConnectPermissionGuideFragment fragment = (HealthConnectPermissionGuideFragment) this.owner;
                HealthConnectSync.setSyncEnabled(this.context, this.flag);
                fragment.showLightSleepAlarmGuide();
                return;
        }
    }
}
