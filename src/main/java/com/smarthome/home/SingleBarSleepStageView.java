/*
 * Draws one rounded horizontal bar that shows a sleep report's stages across time, with each
 * segment coloured by stage. setSleepData stores the report and requests a redraw. onDraw gathers
 * segments of four stages, sorts them by start time and turns each start and end into an x
 * position through timeToX. timeToX scales against the report's son to soff interval across
 * timelineWidth, which onDraw sets before any mapping. The first and last segments get rounded
 * outer corners, and a dark outline is drawn over the whole bar last.
 */
package com.smarthome.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.navigation.m0_2;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;
import elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class SingleBarSleepStageView extends View {
    public Paint stagePaint;
    public Paint outlinePaint;
    public Paint backgroundPaint;

    public ReportOuterClass.ReportData report;

    public float timelineWidth;

    /**
     * Indexed by the value picked in onDraw's switch: 0 awake, 1 REM, 2 core, 3 deep.
     */
    public final int[] stageColors = {
            d_2.a.getResources().getColor(R.color.sleep_report_sleep_stage_awake),     // Awake
            d_2.a.getResources().getColor(R.color.sleep_report_sleep_stage_rem),   // REM
            d_2.a.getResources().getColor(R.color.sleep_report_sleep_stage_light),    // Core
            d_2.a.getResources().getColor(R.color.sleep_report_sleep_stage_deep)    // Deep
    };

    /**
     * Bar thickness; onMeasure asks for this plus twice the padding.
     */
    public final float barHeight = e.c(6);
    public final float padding = e.c(0);
    public final float cornerRadius = e.c(3);

    public SingleBarSleepStageView(Context context) {
        super(context);
        initPaints();
    }

    public SingleBarSleepStageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public SingleBarSleepStageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.TRANSPARENT);
        
        stagePaint = m0_2.c(backgroundPaint, Paint.Style.FILL, 1);

        // A dark 1 px stroke, drawn after the segments so the border lies on top of them.
        outlinePaint = m0_2.c(stagePaint, Paint.Style.FILL, 1);
        outlinePaint.setColor(Color.parseColor("#2B2B2B"));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(1f);
    }

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize fits this desired height within the parent's exact or at-most limit.
        int desiredHeight = (int) (barHeight + (padding * 2));
        int height = View.resolveSize(desiredHeight, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, height);
    }

    public void setSleepData(ReportOuterClass.ReportData sleepData) {
        this.report = sleepData;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a report nothing is drawn, not even the background or the outline.
        if (report == null) return;

        float width = getWidth();
        // Must be set before timeToX runs, because timeToX reads it; this also keeps segment
        // positions correct after the view changes width.
        timelineWidth = width - (2 * padding);

        // Create a rounded rect for the background
        RectF backgroundRect = new RectF(padding, padding, 
                                        padding + timelineWidth, 
                                        padding + barHeight);

        // Draw transparent background
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint);

        // Get all sleep segments across stage types
        List<SleepStageOuterClass.SleepStage> allSegments = getAllSleepSegments();
        
        // When the report has no segments of the four listed stages, the transparent background is
        // drawn but the outline is not.
        if (allSegments.isEmpty()) return;

        // Sort segments by time
        Collections.sort(allSegments, Comparator.comparingLong(
                (SleepStageOuterClass.SleepStage segment) -> segment.getTimeRange().getStartTime().getSeconds()));

        // Draw each segment
        for (int i = 0; i < allSegments.size(); i++) {
            // Collections.sort is stable, so segments that start in the same second keep the
            // awake, REM, core, deep order built by getAllSleepSegments.
            SleepStageOuterClass.SleepStage segment = allSegments.get(i);
            // Seconds are multiplied by 1000 because timeToX works in milliseconds, the same unit
            // it uses for son and soff.
            float startX = timeToX(segment.getTimeRange().getStartTime().getSeconds() * 1000);
            float endX = timeToX(segment.getTimeRange().getEndTime().getSeconds() * 1000);
            
            // Get stage color index
            int index = switch (segment.getStage()) {
                case STAGE_ASLEEP_REM -> 1;
                case STAGE_ASLEEP_CORE -> 2;
                case STAGE_ASLEEP_DEEP -> 3;
                // Only the four listed stages reach this point, so the default case here only ever
                // sees STAGE_AWAKE.
                default -> 0;
            };

            stagePaint.setColor(stageColors[index]);

            RectF segmentRect = new RectF(startX, padding, endX, padding + barHeight);
            
            // A lone segment gets all four corners rounded. Otherwise only the first segment's
            // left side and the last segment's right side are rounded, chosen by sort position
            // rather than by whether the segment reaches the bar ends.
            if (i == 0 && i == allSegments.size()-1) {
                canvas.drawRoundRect(segmentRect, cornerRadius, cornerRadius, stagePaint);
            }
            else if (i == 0) {
                drawRoundedSegment(canvas, segmentRect, cornerRadius, true, false, stagePaint);
            } else if (i == allSegments.size() - 1) {
                drawRoundedSegment(canvas, segmentRect, cornerRadius, false, true, stagePaint);
            } else {
                canvas.drawRect(segmentRect, stagePaint);
            }
        }

        // Draw overall outline
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, outlinePaint);
    }

    /**
     * Gathers segments one stage at a time in getValues order, scanning the whole list on each
     * pass; segments of any other stage are left out.
     */
    private List<SleepStageOuterClass.SleepStage> getAllSleepSegments() {
        final List<SleepStageOuterClass.SleepStage> allSegments = new ArrayList<>();
        for (SleepStageOuterClass.Stage stage : getValues()) {
            allSegments.addAll(report.getSleepStagesList().stream().
                    filter(segment -> segment.getStage() == stage).
                    collect(Collectors.toList()));
        }
        return allSegments;
    }

    private SleepStageOuterClass.Stage[] getValues() {
        return new SleepStageOuterClass.Stage[]{SleepStageOuterClass.Stage.STAGE_AWAKE,
                SleepStageOuterClass.Stage.STAGE_ASLEEP_REM, SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE,
                SleepStageOuterClass.Stage.STAGE_ASLEEP_DEEP};
    }

    /**
     * Example: son 0 s, soff 3600 s, timelineWidth 400 and padding 0; a timestamp of 900000 ms
     * gives position 0.25 and x 100. Timestamps outside son to soff give positions below 0 or
     * above 1, which land beyond the bar.
     */
    public final float timeToX(long timestamp) {
        if (report == null) return padding;

        long startTime = report.getSon().getSeconds() * 1000;
        long endTime = report.getSoff().getSeconds() * 1000;
        long duration = endTime - startTime;

        // When son equals soff this avoids a division by zero, and every segment collapses to the
        // left padding.
        if (duration == 0) return padding;
        
        float position = (float) (timestamp - startTime) / duration;
        return padding + position * timelineWidth;
    }

    /**
     * radii holds an x,y radius pair for each corner in the order top-left, top-right,
     * bottom-right, bottom-left, as Path.addRoundRect expects. A new Path is allocated on every
     * call.
     */
    public static void drawRoundedSegment(Canvas canvas, RectF rect, float radius, boolean leftRounded, boolean rightRounded, Paint paint) {
        Path path = new Path();
        float[] radii = {
            leftRounded ? radius : 0, leftRounded ? radius : 0,     // top-left
            rightRounded ? radius : 0, rightRounded ? radius : 0,   // top-right
            rightRounded ? radius : 0, rightRounded ? radius : 0,   // bottom-right
            leftRounded ? radius : 0, leftRounded ? radius : 0      // bottom-left
        };
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
