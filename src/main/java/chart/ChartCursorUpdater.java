package chart;

import android.view.View;

import com.smarthome.detail.respiratory.RespiratoryScoreDetailActivity;
import com.smarthome.detail.signs.HighlightLineView;

/**
 * Moves a chart's cursor after its tooltip has been made visible, chosen by kind: new ChartCursorUpdater(activity,
 * x, kind). Kind 1 is the breathing chart of RespiratoryScoreDetailActivity: x is in the highlight line's
 * coordinates.
 */
public final class ChartCursorUpdater implements Runnable {
    public final RespiratoryScoreDetailActivity activity;
    public final float x;
    public final int kind;

    public ChartCursorUpdater(RespiratoryScoreDetailActivity activity, float x, int kind) {
        this.activity = activity;
        this.x = x;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                // The line runs from the tooltip's bottom edge (cursorTop, -1 for the top) down the chart.
                HighlightLineView line = activity.breathingHighlight;
                line.highlightX = x;
                line.topY = activity.cursorTop;
                line.visible = true;
                line.invalidate();
                placeTooltip(activity.breathingTooltip, line, x);
                return;
            }
            default:
                return;
        }
    }

    /**
     * Centres the tooltip over x of the line view, kept inside the tooltip's parent.
     */
    public static void placeTooltip(View tooltip, View line, float x) {
        View parent = (View) tooltip.getParent();
        float left = line.getX() + x - tooltip.getWidth() / 2f;
        if (parent != null && left > parent.getWidth() - tooltip.getWidth()) {
            left = parent.getWidth() - tooltip.getWidth();
        }
        if (left < 0f) {
            left = 0f;
        }
        tooltip.setX(left);
    }
}
