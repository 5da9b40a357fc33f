/*
 * Draws a rounded card for one sleep posture segment, with the posture name on top and the
 * segment's start-end time range below, both centered horizontally. Callers must set fillPaint,
 * textPaint and sleepPosture before drawing; with no posture it draws nothing beyond the base
 * view. Each draw changes textPaint's size and color, and its alignment is reset to LEFT at the
 * end.
 */
package app.sleep;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import elvovio.sleepal_app.sleep_posture.v1.SleepPostureOuterClass;

import java.util.Date;

public final class SleepPostureView2 extends View {
    
    public SleepPostureView2(Context context) { super(context); }

    public Paint fillPaint;
    public SleepPostureOuterClass.SleepPosture sleepPosture;
    public Paint textPaint;

    /**
     * All three lateral postures share one label and supine has its own; every other posture,
     * including prone and unspecified, gets the default label.
     */
    private String getPostureName() {
        switch (sleepPosture.getPosture()) {
            case POSTURE_LEFT_LATERAL:
            case POSTURE_RIGHT_LATERAL:
            case POSTURE_LATERAL:
                return getContext().getString(2131952452);
            case POSTURE_SUPINE:
                return getContext().getString(2131952457);
            default:
                return getContext().getString(2131952454);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sleepPosture == null) {
            return;
        }

        float verticalPadding = com.bumptech.glide.e.c(8);
        float lineSpacing = com.bumptech.glide.e.c(4);
        canvas.drawRoundRect(0.0F, 0.0F, (float) getWidth(), (float) getHeight(), com.bumptech.glide.e.c(6), com.bumptech.glide.e.c(6), fillPaint);

        // Format start and end times
        String startTime = com.bumptech.glide.d_2.h(new Date(sleepPosture.getInterval().getStartTime().getSeconds() * 1000L));
        // The interval timestamps are in seconds, so multiplying by 1000 gives the milliseconds
        // Date expects; nanoseconds are dropped.
        String endTime = com.bumptech.glide.d_2.h(new Date(sleepPosture.getInterval().getEndTime().getSeconds() * 1000L));
        String postureName = getPostureName();
        String aggregatedString = TextHelper.concat3(startTime, "-", endTime);

        Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
        float centerX = (float) getWidth() / 2.0F;
        textPaint.setTextSize(com.bumptech.glide.e.c(14));
        textPaint.getFontMetrics(fontMetrics);

        // Ascent is negative, so subtracting it puts the top of the text verticalPadding below the
        // card's top edge. For example, a padding of 8 and an ascent of -13 give a baseline of 21.
        float postureTextY = verticalPadding - fontMetrics.ascent;
        textPaint.setColor(com.bumptech.glide.d_2.a.getResources().getColor(2131100577));
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(postureName, centerX, postureTextY, textPaint);

        textPaint.setTextSize(com.bumptech.glide.e.c(12));
        textPaint.getFontMetrics(fontMetrics);

        // The time line's baseline sits below the name's baseline by the smaller text's ascent
        // plus lineSpacing, and font metrics are re-read after the size change so that ascent is
        // correct.
        float timeTextY = (postureTextY - fontMetrics.ascent) + lineSpacing;
        textPaint.setColor(com.bumptech.glide.d_2.a.getResources().getColor(2131099821));
        canvas.drawText(aggregatedString, centerX, timeTextY, textPaint);

        textPaint.setTextAlign(Paint.Align.LEFT);
    }
}
