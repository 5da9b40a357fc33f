/*
 * Refreshes the trend screen's range label and then its navigation buttons. Both kinds run the
 * same two calls, and TrendClickListener posts kind 1 after switching to the month view.
 */
package app.dispatch2;

import com.smarthome.main.TrendFragment;

public final class TrendRefreshRunnable implements Runnable {

    public final int kind;

    public final TrendFragment fragment;

    public TrendRefreshRunnable(TrendFragment trendFragment, int i) {
        this.kind = i;
        this.fragment = trendFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                TrendFragment trendFragment = this.fragment;
                trendFragment.updateRangeLabel();
                trendFragment.updateNavButtons();
                break;
            }
            default: {
                TrendFragment trendFragment = this.fragment;
                trendFragment.updateRangeLabel();
                trendFragment.updateNavButtons();
                break;
            }
        }
    }
}
