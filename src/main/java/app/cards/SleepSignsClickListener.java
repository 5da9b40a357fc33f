package app.cards;

import android.view.View;

import com.smarthome.detail.signs.SleepSignsActivity;
import com.smarthome.home.viewholder.SleepSignsViewHolder;

/**
 * The signs card tiles: opens the signs screen for the holder's report on the tile's tab (kind 0
 * heart rate, 1 HRV, 2 awakenings, 3 respiratory rate; 4, the card itself, the default tab).
 */
public final class SleepSignsClickListener implements View.OnClickListener {
    public final SleepSignsViewHolder holder;
    public final int kind;

    public SleepSignsClickListener(SleepSignsViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int tab;
        switch (kind) {
            case 0:
                tab = 1;
                break;
            case 1:
                tab = 3;
                break;
            case 2:
                tab = 0;
                break;
            case 3:
                tab = 2;
                break;
            default:
                tab = SleepSignsActivity.DEFAULT_TAB;
                break;
        }
        SleepSignsActivity.start(view.getContext(), holder.report, tab);
    }
}
