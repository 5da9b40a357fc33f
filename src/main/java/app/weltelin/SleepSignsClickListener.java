/*
 * Handles clicks on the sleep signs screen: kinds 0 to 3 select the tab with the same index, and
 * any other kind closes the activity.
 */
package app.weltelin;

import android.view.View;

import com.smarthome.detail.signs.SleepSignsActivity;

public final class SleepSignsClickListener implements View.OnClickListener {
    public final SleepSignsActivity activity;

    public SleepSignsClickListener(SleepSignsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final int kind;

    @Override
    public void onClick(View v) {
        SleepSignsActivity host = activity;
        // Tab index equals kind for 0–3, so a new tab needs its own case before the default, which
        // otherwise finishes the activity.
        switch (kind) {
            case 0: {
                host.selectTab(0);
                break;
            }
            case 1: {
                host.selectTab(1);
                break;
            }
            case 2: {
                host.selectTab(2);
                break;
            }
            case 3: {
                host.selectTab(3);
                break;
            }
            default: {
                host.finish();
                break;
            }
        }
    }
}
