/*
 * Runnable that gives three labels the same width and records the result as the chart's left
 * offset. It reads getWidth, which is 0 before layout, so it must run after the labels have been
 * measured and laid out.
 */
package app.respiratory;

import android.widget.TextView;

import com.smarthome.detail.respiratory.RespiratoryScoreDetailActivity;

public final class TextWidthSynchronizer implements Runnable {
    public final RespiratoryScoreDetailActivity activity;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final int extraOffset;

    public TextWidthSynchronizer(RespiratoryScoreDetailActivity activity, TextView firstLabel,
            TextView secondLabel, TextView thirdLabel, int extraOffset) {
        this.activity = activity;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.extraOffset = extraOffset;
    }

    @Override
    public final void run() {
        // Give all three labels the width of the widest one
        int maxWidth = Math.max(firstLabel.getWidth(),
                Math.max(secondLabel.getWidth(), thirdLabel.getWidth()));
        firstLabel.setWidth(maxWidth);
        secondLabel.setWidth(maxWidth);
        thirdLabel.setWidth(maxWidth);
        // The offset is the widest label plus extraOffset; for example, widths 80, 96 and 72 with
        // extraOffset 12 give 108. ChartTouchListener subtracts this offset when mapping a touch
        // to a time.
        activity.chartLeftOffset = maxWidth + extraOffset;
    }
}
