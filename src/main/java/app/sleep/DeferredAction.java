/*
 * Runs one of five small UI updates later, chosen by kind and applied to target, with extra and
 * flag as arguments. Kind 0 sets a sleep module adapter's loading state, and kind 1 shows a
 * fragment through the chip tool activity. Kind 2 swaps background resources between two text
 * views, and kind 3 sets a switch without firing its listener. Any other kind updates Health
 * Connect sync and then shows a guide on a permission fragment. The casts in run must match what
 * the creator passed for that kind, or a ClassCastException is thrown when it runs.
 */
package app.sleep;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.membership.MembershipManager;
import com.google.chip.chiptool.CHIPToolActivity;
import com.smarthome.automation.LightAutomationActivity;
import com.smarthome.health.HealthConnectSync;
import com.smarthome.home.SleepModuleAdapter;
import com.smarthome.membership.model.MembershipEntitlement;
import com.smarthome.provisioning.HealthConnectPermissionGuideFragment;
import com.smarthome.test.MatterCertTestActivity;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final boolean flag;

    /**
     * Stores the same four fields as the other constructor, only taking the arguments in a
     * different order.
     */
    public DeferredAction(KeyEvent.Callback callback, boolean flag, Object extra, int kind) {
        this.kind = kind;
        this.target = callback;
        this.flag = flag;
        this.extra = extra;
    }

    public DeferredAction(Object target, int kind, Object extra, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.flag = flag;
    }

    @Override
    public void run() {
        boolean result;
        Object extra = this.extra;
        boolean flag = this.flag;
        Object target = this.target;
        switch (kind) {
            case 0:
                SleepModuleAdapter adapter = (SleepModuleAdapter) target;
                // Compares by reference, so the update applies only while the adapter still holds
                // the same report object this action was made for. If the report has since been
                // replaced, the action does nothing.
                if (adapter.report == (ReportOuterClass.Report) extra) {
                    adapter.loading = flag;
                    adapter.notifyDataSetChanged();
                }
                break;

            case 1:
                CHIPToolActivity.invokeShowFragment((CHIPToolActivity) target, (Fragment) extra, flag);
                break;

            case 2:
                // Static field read; the value itself is unused
                androidx.constraintlayout.widget.w_2[] items = MatterCertTestActivity.deviceItems;
                TextView textView = (TextView) target;
                // The two views always end up with opposite backgrounds: true puts the first
                // resource on target and the second on extra, and false swaps them.
                textView.setBackgroundResource(flag ? 2131230915 : 2131230914);
                TextView textView2 = (TextView) extra;
                textView2.setBackgroundResource(!flag ? 2131230915 : 2131230914);
                break;

            case 3:
                LightAutomationActivity activity = (LightAutomationActivity) target;
                // Detaching the listener first keeps setChecked from calling it. The listener
                // restored afterwards is element 0 of the array passed as extra.
                activity.sideSwitch.setOnCheckedChangeListener(null);
                // The switch ends up as the opposite of flag.
                activity.sideSwitch.setChecked(!flag);
                activity.sideSwitch.setOnCheckedChangeListener(((CompoundButton.OnCheckedChangeListener[]) extra)[0]);
                break;

            default:
                HealthConnectPermissionGuideFragment fragment = (HealthConnectPermissionGuideFragment) target;
                // Sync is enabled only when flag is set and the membership state is active;
                // otherwise it is turned off. The guide is shown in both cases, after sync is set.
                if (flag) {
                    MembershipManager manager = MembershipManager.instance;
                    MembershipEntitlement entitlement = MembershipEntitlement.SLEEP_STAGE_DETAILS;
                    result = manager.currentState().isActive();
                } else {
                    result = false;
                }
                HealthConnectSync.setSyncEnabled((Context) extra, result);
                fragment.showLightSleepAlarmGuide();
                break;
        }
    }
}
