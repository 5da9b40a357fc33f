package app.holder;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.smarthome.home.viewholder.SleepAdviceViewHolder;
import com.smarthome.view.SleepBubbleView;
import com.smarthome.view.SleepRulerView;

/**
 * Waits for an indicator's ruler to be laid out, then stops listening, keeps the ruler's left
 * offset for later indicators and places the bubble over the value's position on the ruler.
 */
public final class IndicatorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SleepAdviceViewHolder holder;
    public final SleepRulerView ruler;
    public final TextView valueText;
    public final View indicatorView;
    public final SleepBubbleView bubble;
    public final float progress;

    public IndicatorLayoutListener(SleepAdviceViewHolder holder, SleepRulerView ruler, TextView valueText,
            View indicatorView, SleepBubbleView bubble, float progress) {
        this.holder = holder;
        this.ruler = ruler;
        this.valueText = valueText;
        this.indicatorView = indicatorView;
        this.bubble = bubble;
        this.progress = progress;
    }

    @Override
    public void onGlobalLayout() {
        if (ruler.getWidth() <= 0) {
            return;
        }
        ruler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        SleepAdviceViewHolder.layoutOffset = ruler.getLeft();
        SleepAdviceViewHolder.positionBubble(bubble, ruler, progress);
    }
}
