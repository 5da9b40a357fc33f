/*
 * Draws the posture chart's tooltip: a rounded box filling the whole view, then either two lines
 * (posture name above the HH:mm start-end range) or only the range, centred vertically when the
 * posture has no name. Nothing is drawn until the caller has set posture and both paints. Every
 * size is derived from the view's height, so the caller controls the layout only through size and
 * position.
 */
package app.sleep;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import app.compat.TimestampUtils;

import com.welvetra.sleepal.android.R;

import elvovio.sleepal_app.sleep_posture.v1.SleepPostureOuterClass;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The posture chart's tooltip: a rounded box (fillPaint) with the selected segment's posture and
 * its time range (textPaint). The chart sets the posture, paints, size and position.
 */
public class PostureTooltipView extends View {
    public Paint fillPaint;
    public Paint textPaint;
    public SleepPostureOuterClass.SleepPosture posture;
    public final RectF box = new RectF();

    public PostureTooltipView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A missing posture or paint leaves the view blank rather than throwing during layout
        // passes that run before setup.
        if (posture == null || fillPaint == null || textPaint == null) {
            return;
        }
        // Radius and text size are both a quarter of the height, and the left inset is a fifth.
        // For a height of 80 that gives radius 20, text size 20 and inset 16.
        float radius = getHeight() / 4f;
        box.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(box, radius, radius, fillPaint);
        float textSize = getHeight() / 4f;
        // textPaint is the caller's object, so this size stays set on it after drawing.
        textPaint.setTextSize(textSize);
        float left = getHeight() / 5f;
        String name = postureName(posture.getPosture());
        // The pattern is 24-hour and uses the phone's default time zone, not a device zone.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String range = format.format(new Date(TimestampUtils.toMillis(posture.getInterval().getStartTime())))
                + "-" + format.format(new Date(TimestampUtils.toMillis(posture.getInterval().getEndTime())));
        // With height 80 and text 20, the name sits on baseline 36 and the range on baseline 62.
        // Without a name, the range alone sits on baseline 48.
        if (name != null) {
            canvas.drawText(name, left, getHeight() / 2f - textSize * 0.2f, textPaint);
            canvas.drawText(range, left, getHeight() / 2f + textSize * 1.1f, textPaint);
        } else {
            canvas.drawText(range, left, getHeight() / 2f + textSize * 0.4f, textPaint);
        }
    }

    /** The posture's name, or null for postures that have none to show. */
    public final String postureName(SleepPostureOuterClass.Posture value) {
        // Three lateral variants share one label. A null value would throw a NullPointerException
        // from the enum switch.
        switch (value) {
            case POSTURE_SUPINE:
                return getContext().getString(R.string.posture_supine);
            case POSTURE_LATERAL:
            case POSTURE_LEFT_LATERAL:
            case POSTURE_RIGHT_LATERAL:
                return getContext().getString(R.string.posture_lateral);
            default:
                return null;
        }
    }
}
