package com.smarthome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bubble over an advice ruler: a label ("low" / "high") above a small arrow pointing at the
 * value's place on the ruler.
 */
public class SleepBubbleView extends LinearLayout {
    public final TextView label;
    public final ImageView arrow;

    public SleepBubbleView(Context context) {
        this(context, null);
    }

    public SleepBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(10);
        label.setTextColor(0xFFFFFFFF);
        arrow = new ImageView(context);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
