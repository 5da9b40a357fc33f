package app.cards;

import android.view.View;

import com.smarthome.detail.environment.SleepEnvironmentActivity;
import com.smarthome.home.viewholder.SleepEnvironmentViewHolder;

/**
 * The environment card tiles: opens the environment screen for the holder's report on the tile's
 * option (0 temperature, 1 noise, 2 light, 3 humidity; 4, the summary, the first option).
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
        SleepEnvironmentActivity.start(view.getContext(), holder.report, kind <= 3 ? kind : 0);
    }
}
