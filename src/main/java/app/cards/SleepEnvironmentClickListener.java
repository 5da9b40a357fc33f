package app.cards;

import android.view.View;

import com.smarthome.detail.environment.SleepEnvironmentActivity;
import com.smarthome.home.viewholder.SleepEnvironmentViewHolder;

/**
 * The environment card tiles (kind 0 temperature, 1 noise, 2 light, 3 humidity; 4, the summary):
 * opens the environment screen for the holder's report on the tile's option (the screen's options
 * are 0 temperature, 1 noise, 2 humidity, 3 light; the summary opens the first).
 */
public final class SleepEnvironmentClickListener implements View.OnClickListener {
    public final SleepEnvironmentViewHolder holder;
    public final int kind;

    public SleepEnvironmentClickListener(SleepEnvironmentViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int option;
        switch (kind) {
            case 1:
                option = 1;
                break;
            case 2:
                option = 3;
                break;
            case 3:
                option = 2;
                break;
            default:
                option = 0;
                break;
        }
        SleepEnvironmentActivity.start(view.getContext(), holder.report, option);
    }
}
