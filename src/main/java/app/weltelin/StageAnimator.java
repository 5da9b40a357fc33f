package app.weltelin;

import android.view.View;

import com.smarthome.home.viewholder.SleepStageViewHolder;
import com.welvetra.sleepal.android.databinding.ItemSleepStageBinding;

/**
 * Run once the stage card's summary row is laid out: slides the bed time and get-up markers and
 * the sleep onset and offset texts to their times on the timeline, which spans rangeStart to
 * rangeEnd (totalRange ms) across the row's width. Each view is centred on its time and kept
 * inside the row.
 */
public final class StageAnimator implements Runnable {
    public final SleepStageViewHolder holder;
    public final long sonMs;
    public final long rangeStart;
    public final long totalRange;
    public final long rangeEnd;
    public final long soffMs;
    public final long tbtMs;
    public final long tguMs;

    public StageAnimator(SleepStageViewHolder holder, long sonMs, long rangeStart, long totalRange, long rangeEnd,
            long soffMs, long tbtMs, long tguMs) {
        this.holder = holder;
        this.sonMs = sonMs;
        this.rangeStart = rangeStart;
        this.totalRange = totalRange;
        this.rangeEnd = rangeEnd;
        this.soffMs = soffMs;
        this.tbtMs = tbtMs;
        this.tguMs = tguMs;
    }

    @Override
    public void run() {
        ItemSleepStageBinding b = holder.binding;
        int width = b.summaryLayout.getWidth();
        if (width <= 0 || totalRange <= 0) {
            return;
        }
        moveTo(b.bedTimeIcon, tbtMs, width);
        moveTo(b.bedTimeText, tbtMs, width);
        moveTo(b.getUpTimeIcon, tguMs, width);
        moveTo(b.getUpTimeText, tguMs, width);
        moveTo(b.sleepOnsetText, sonMs, width);
        moveTo(b.sleepOffsetText, soffMs, width);
    }

    private void moveTo(View view, long time, int width) {
        if (view == null) {
            return;
        }
        float fraction = Math.max(0f, Math.min(1f, (time - rangeStart) / (float) totalRange));
        float centre = fraction * width;
        float left = Math.max(0f, Math.min(width - view.getWidth(), centre - view.getWidth() / 2f));
        view.animate().translationX(left - view.getLeft()).setDuration(300L).start();
    }
}
