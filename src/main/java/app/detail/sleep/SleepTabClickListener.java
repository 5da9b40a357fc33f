/*
 * Routes a click to the sleep environment activity: indexes 0 to 3 select the matching option, and
 * any other index closes the activity.
 */
package app.detail.sleep;

import android.view.View;

import com.smarthome.detail.environment.SleepEnvironmentActivity;

public final class SleepTabClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; values outside 0 to 3, negatives included, make the click finish the
     * activity.
     */
    public final int index;
    public final SleepEnvironmentActivity activity;

    public SleepTabClickListener(SleepEnvironmentActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final SleepEnvironmentActivity sleepEnvironmentActivity = this.activity;
        // Each of cases 0 to 3 passes its own index to selectOption, so the listener's index and
        // the option number are the same.
        switch (this.index) {
            case 0: {
                sleepEnvironmentActivity.selectOption(0);
                break;
            }
            case 1: {
                sleepEnvironmentActivity.selectOption(1);
                break;
            }
            case 2: {
                sleepEnvironmentActivity.selectOption(2);
                break;
            }
            case 3: {
                sleepEnvironmentActivity.selectOption(3);
                break;
            }
            // Every index not matched above lands here and closes the activity.
            default: {
                sleepEnvironmentActivity.finish();
                break;
            }
        }
    }
}
