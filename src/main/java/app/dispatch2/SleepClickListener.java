/*
 * Routes clicks on the sleep screen by the kind given at construction. Kinds 0 to 2 select the
 * matching SleepFragment tab, kind 3 opens SleepSettingsActivity, and any other kind opens
 * AlarmListActivity.
 */
package app.dispatch2;

import android.content.Intent;
import android.view.View;

import com.smarthome.alarm.AlarmListActivity;
import com.smarthome.main.SleepFragment;
import com.smarthome.sleep.SleepSettingsActivity;

public final class SleepClickListener implements View.OnClickListener {

    public final int kind;

    public final SleepFragment fragment;

    public SleepClickListener(SleepFragment sleepFragment, int i) {
        this.kind = i;
        this.fragment = sleepFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.selectTab(0);
                break;
            case 1:
                this.fragment.selectTab(1);
                break;
            case 2:
                this.fragment.selectTab(2);
                break;
            case 3: {
                SleepFragment sleepFragment = this.fragment;
                // Both activities start from requireContext, which throws if the fragment is no
                // longer attached.
                sleepFragment.startActivity(new Intent(sleepFragment.requireContext(), SleepSettingsActivity.class));
                break;
            }
            // Every kind above 3, and any negative kind, ends here, so the alarm list is the
            // fallback target.
            default: {
                SleepFragment sleepFragment = this.fragment;
                sleepFragment.startActivity(new Intent(sleepFragment.requireContext(), AlarmListActivity.class));
                break;
            }
        }
    }
}
