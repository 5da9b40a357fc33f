// Stand-in for the rclayout library's RCRelativeLayout (not served by any registry); see RCLinearLayout.
package com.gcssloop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

import app.shape.RoundCornerHelper;
import app.shape.StrokeView;

/**
 * Touches are not tested against the rounded shape here, so clipped corners still take them,
 * unlike the library, which ignores touches outside that area.
 */
public class RCRelativeLayout extends RelativeLayout implements Checkable, StrokeView {
    public final RoundCornerHelper helper = new RoundCornerHelper();
    private boolean checked;

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper.init(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        helper.onSizeChanged(this, w, h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.saveLayer(helper.rect, null);
        super.dispatchDraw(canvas);
        helper.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (helper != null && helper.paint != null) {
            helper.updateStrokeColor(this);
        }
    }

    @Override
    public void setStrokeColor(int strokeColor) {
        helper.strokeColor = strokeColor;
        invalidate();
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
