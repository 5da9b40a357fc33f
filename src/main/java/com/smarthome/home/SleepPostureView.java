/*
 * Draws a sleep-posture chart and lets the user pick a segment by touch. The report's posture
 * series is sorted by start time, clipped at the report's soff time and cached. It is then drawn
 * as a stepped line over a gradient fill, with x mapped linearly from son to soff across the view
 * width and y set by the posture's lane. Touch down and move events select a segment, draw a
 * highlight and cursor, and position a PostureTooltipView, which onLayout attaches to the nearest
 * FrameLayout ancestor. setSleepData is the only path that replaces the data, and it also clears
 * the cache and the selection.
 */
package com.smarthome.home;

import app.compat.TimestampUtils;
import app.sleep.TextHelper;
import app.sleep.PostureTooltipView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e;
import com.google.protobuf.Timestamp;

import elvovio.sleepal_app.sleep_posture.v1.SleepPostureOuterClass;
import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SleepPostureView extends View {
    /**
     * Used in setupPaints as a dimension of 0 dp.
     */
    public static final int NONE = 0;

    /**
     * A null value makes onDraw show the no-data text and makes onTouchEvent return false.
     */
    public ReportOuterClass.ReportData sleepData;
    /**
     * Fixed measured height from onMeasure, and the bottom edge of the fill, highlight and cursor.
     */
    public final float chartHeight;
    /**
     * Lane centres sit at 0.5, 1.5 and 2.5 lane heights, so the three lanes span three lane
     * heights.
     */
    public final float laneHeight;
    public Paint curvePaint, fillPaint, gridPaint;
    public Paint emptyPaint;
    /**
     * Sorted, clipped segments shared by drawing and touch handling; null means they must be
     * rebuilt, and only setSleepData resets it.
     */
    public List<SleepPostureOuterClass.SleepPosture> validSegmentsCache = null;

    public Paint labelPaint;
    public Paint guidePaint;
    public Paint cursorPaint;
    public Paint highlightPaint;

    /**
     * A value of -1 means no cursor; onDraw draws the cursor only when this is at least 0.
     */
    public float cursorX = -1;
    public boolean isTouchActive = false;
    public SleepPostureOuterClass.SleepPosture selectedPosture;
    /**
     * Created in setupPaints but not shown until onLayout adds it to an ancestor container.
     */
    public PostureTooltipView tooltipView;

    public SleepPostureView(Context context) {
        super(context);
        chartHeight = e.c(81);
        laneHeight = e.c(27);
        // Dimension lookups whose results are not used.
        e.c(16);
        e.c(16);
        e.c(16);
        e.c(16);
        e.c(6);
        e.c(2);
        // Must run after the super constructor, because it needs getResources() and getContext(),
        // and it also sets touchTolerance.
        setupPaints();
    }

    public SleepPostureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        chartHeight = e.c(81);
        laneHeight = e.c(27);
        // Dimension lookups whose results are not used.
        e.c(16);
        e.c(16);
        e.c(16);
        e.c(16);
        e.c(6);
        e.c(2);
        setupPaints();
    }

    public void setSleepData(ReportOuterClass.ReportData data) {
        this.sleepData = data;
        // Without this reset, getValidSegments would keep returning segments from the previous
        // report.
        validSegmentsCache = null;
        cursorX = -1;
        isTouchActive = false;
        selectedPosture = null;
        if (tooltipView != null) tooltipView.setVisibility(GONE);
        // Requesting layout runs onLayout again, which also hides the tooltip.
        requestLayout();
        invalidate();
    }

    /**
     * Example with soff = 1000 s: a segment from 900 to 1100 is kept with its end moved to 1000,
     * and a segment from 1000 to 1200 is dropped. With no data it returns a fresh empty list and
     * caches nothing.
     */
    private List<SleepPostureOuterClass.SleepPosture> getValidSegments() {
        if (sleepData == null) return new ArrayList<>();
        if (validSegmentsCache != null) return validSegmentsCache;
        List<SleepPostureOuterClass.SleepPosture> segments =
                new ArrayList<>(sleepData.getSleepPostureData().getSleepPostureSeriesList());
        // Start order matters, because onDraw joins segments in list order and the touch fallback
        // treats the first and last elements as the earliest and latest.
        Collections.sort(
                segments,
                Comparator.comparingLong(
                        s -> s.getInterval().getStartTime().getSeconds()));
        long soffMs = sleepData.getSoff().getSeconds();
        List<SleepPostureOuterClass.SleepPosture> filtered = new ArrayList<>();
        for (SleepPostureOuterClass.SleepPosture segment : segments) {
            long segStart =
                    segment.getInterval().getStartTime().getSeconds();
            long segEnd = segment.getInterval().getEndTime().getSeconds();
            if (segStart >= soffMs) continue;
            if (segEnd > soffMs) {
                // Protobuf messages are immutable, so the clipped segment is a rebuilt copy whose
                // interval end is built from soff times 1000.
                Timestamp truncatedEndProto = TimestampUtils.toTimestamp(soffMs * 1000L);
                SleepPostureOuterClass.SleepPosture truncatedSegment =
                        segment.toBuilder()
                                .setInterval(
                                        segment.getInterval().toBuilder()
                                                .setEndTime(truncatedEndProto)
                                                .build())
                                .build();
                filtered.add(truncatedSegment);
            } else {
                filtered.add(segment);
            }
        }
        validSegmentsCache = filtered;
        return validSegmentsCache;
    }

    private SleepPostureOuterClass.Posture[] getValues() {
        return new SleepPostureOuterClass.Posture[] {
            SleepPostureOuterClass.Posture.POSTURE_SUPINE,
            SleepPostureOuterClass.Posture.POSTURE_LEFT_LATERAL,
            SleepPostureOuterClass.Posture.POSTURE_RIGHT_LATERAL,
            SleepPostureOuterClass.Posture.POSTURE_PRONE
        };
    }

    /**
     * Worked example: with son = 0, soff = 28800 s, a width of 1000 and timeMs = 7,200,000, the
     * ratio is 0.25 and x is 250. Times before son give a negative x. Callers must have set
     * sleepData first.
     */
    public final float timeToX(long timeMs) {
        long sonMs = sleepData.getSon().getSeconds() * 1000L;
        long soffMs = sleepData.getSoff().getSeconds() * 1000L;
        float drawW = getWidth();
        float ratio = (float) (timeMs - sonMs) / (soffMs - sonMs);
        return ratio * drawW;
    }

    public final float postureToY(SleepPostureOuterClass.Posture posture) {
        // Lane by enum ordinal: 1 is the top lane, 2, 3 and 7 the middle one, the rest the bottom one.
        switch (posture.ordinal()) {
            case 1:
                return laneHeight * 0.5f;
            case 2:
            case 3:
            case 7:
                return laneHeight * 1.5f;
            default:
                return laneHeight * 2.5f;
        }
    }

    public final void setupPaints() {
        // A 0 dp value converts to 0 px, so touchTolerance is zero and hit tests use the exact
        // segment bounds.
        float defaultSpacing =
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        NONE,
                        getResources().getDisplayMetrics());
        touchTolerance = defaultSpacing;

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(3f);
        gridPaint.setColor(Color.parseColor("#4d515169"));

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextSize(30f);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setStrokeWidth(2f);
        guidePaint.setColor(Color.parseColor("#888888"));

        cursorPaint = new Paint();
        cursorPaint.setColor(Color.parseColor("#FFAF00"));
        cursorPaint.setStrokeWidth(e.c(1));
        cursorPaint.setStyle(Paint.Style.STROKE);

        curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(1f);

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(Color.parseColor("#7476FD"));
        highlightPaint.setStyle(Paint.Style.FILL);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        // The tooltip shares this view's lifetime; its paints are set here, and its posture and
        // position are set in displayTooltip.
        PostureTooltipView tooltip = new PostureTooltipView(getContext());
        tooltip.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tooltip.fillPaint.setColor(d_2.a.getResources().getColor(2131099798));
        tooltip.fillPaint.setStyle(Paint.Style.FILL);
        tooltip.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tooltip.textPaint.setTextAlign(Paint.Align.LEFT);
        tooltip.setVisibility(GONE);
        tooltipView = tooltip;
    }

    /**
     * Touch-down point and drag direction for the current gesture; ACTION_DOWN resets them and
     * ACTION_UP or ACTION_CANCEL clears the flags.
     */
    public float touchDownX, touchDownY;
    public boolean isVerticalDrag = false;
    public boolean isHorizontalDrag = false;
    public float touchTolerance;

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (sleepData == null) return false;
        float x = event.getX(), y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = x;
                touchDownY = y;
                isVerticalDrag = false;
                isHorizontalDrag = false;
                // fall through: a press selects a segment as well

            case MotionEvent.ACTION_MOVE:
                // The direction is decided once per gesture. Example with a slop of 16: dX = 30
                // and dY = 20 makes it horizontal (30 > 24), so the parent may not intercept. dX =
                // 20 and dY = 18 sets neither flag, and the check runs again on the next move.
                if (!isVerticalDrag && !isHorizontalDrag) {
                    float dX = Math.abs(x - touchDownX);
                    float dY = Math.abs(y - touchDownY);
                    float touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    if (dX > touchSlop || dY > touchSlop) {
                        if (dX > dY * 1.2f) {
                            isHorizontalDrag = true;
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else if (dY > dX * 1.2f) {
                            isVerticalDrag = true;
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }

                // The selection is recomputed from scratch on every down and move event, following
                // the finger.
                isTouchActive = true;
                selectedPosture = null;
                if (sleepData != null) {
                    List<SleepPostureOuterClass.SleepPosture> segments = getValidSegments();

                    for (SleepPostureOuterClass.SleepPosture segment : segments) {
                        float startX = timeToX(segment.getInterval().getStartTime().getSeconds() * 1000);
                        float endX = timeToX(segment.getInterval().getEndTime().getSeconds() * 1000);

                        // The first segment in start order whose span, widened by touchTolerance,
                        // contains x wins.
                        if (x >= startX - touchTolerance && x <= endX + touchTolerance) {
                            selectedPosture = segment;
                            break;
                        }
                    }

                    // A finger left of the first segment or right of the last one snaps to that
                    // end segment. A finger in a gap between segments leaves no selection.
                    if (selectedPosture == null && !segments.isEmpty()) {
                        float firstStart = timeToX(segments.get(0).getInterval().getStartTime().getSeconds() * 1000);
                        float lastEnd = timeToX(
                                ((SleepPostureOuterClass.SleepPosture) TextHelper.getFromEndList(1, segments))
                                        .getInterval().getEndTime().getSeconds() * 1000);

                        if (x < firstStart) {
                            selectedPosture = segments.get(0);
                        } else if (x > lastEnd) {
                            selectedPosture = (SleepPostureOuterClass.SleepPosture) TextHelper.getFromEndList(1, segments);
                        }
                    }
                }

                if (selectedPosture != null) {
                    float selectedStartX = timeToX(selectedPosture.getInterval().getStartTime().getSeconds() * 1000);
                    float selectedEndX = timeToX(selectedPosture.getInterval().getEndTime().getSeconds() * 1000);
                    // The cursor is centred on the selected segment, not placed at the finger.
                    cursorX = (selectedStartX + selectedEndX) / 2f;

                    int[] location = new int[2];
                    this.getLocationInWindow(location);

                    // Uses the same ancestor search as onLayout, so the offset is measured against
                    // the container that holds the tooltip. If no FrameLayout is found, the offset
                    // is this view's own window x.
                    ViewGroup p = (ViewGroup) getParent();
                    View linearLayout = null;
                    while (p != null) {
                        if (p instanceof FrameLayout) {
                            linearLayout = p;
                            break;
                        }
                        if (p.getParent() instanceof ViewGroup) {
                            p = (ViewGroup) p.getParent();
                        } else {
                            break;
                        }
                    }

                    int[] linearLayoutLocation = new int[2];
                    if (linearLayout != null) {
                        linearLayout.getLocationInWindow(linearLayoutLocation);
                    }
                    float offsetXfrom = location[0] - linearLayoutLocation[0];
                    displayTooltip(selectedPosture, cursorX, offsetXfrom);
                } else {
                    // Hides the cursor and tooltip when nothing is selected, for example when the
                    // finger is in a gap.
                    cursorX = -1;
                    tooltipView.setVisibility(GONE);
                }

                invalidate();
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Gives intercept rights back only if this gesture took them as a horizontal drag.
                if (isHorizontalDrag) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                isVerticalDrag = false;
                isHorizontalDrag = false;
                // The selection, highlight and tooltip are left as they are after release; only
                // the next gesture or setSleepData changes them.
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The tooltip is centred on x plus offsetX, in container coordinates. If its right edge would
     * pass rightBound minus the margin, it is pinned there. Otherwise its left edge is kept at
     * least the margin. The right clamp is applied first, so a tooltip wider than the space ends
     * up pinned right.
     */
    private void displayTooltip(SleepPostureOuterClass.SleepPosture posture, float x, float offsetX) {
        tooltipView.posture = posture;
        tooltipView.invalidate();

        float tooltipWidth = e.c(100);
        float tooltipHeight = e.c(46);
        float tooltipCenterX = x + offsetX;
        float rightBound = offsetX + getWidth() + e.c(20);
        float halfWidth = tooltipWidth / 2f;

        final float margin = e.c(8);
        float translationX;
        if (tooltipCenterX + halfWidth > rightBound - margin) {
            translationX = rightBound - margin - tooltipWidth;
        } else {
            translationX = tooltipCenterX - halfWidth;
            if (translationX < margin) {
                translationX = margin;
            }
        }
        float translationY = e.c(12);

        tooltipView.setX(translationX);
        tooltipView.setY(translationY);

        // Sets the size each time it is shown, because the tooltip was added to the container
        // without layout parameters.
        tooltipView.setLayoutParams(new FrameLayout.LayoutParams((int) tooltipWidth, (int) tooltipHeight));
        tooltipView.setVisibility(VISIBLE);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        ViewGroup targetContainer = null;
        ViewGroup p = (ViewGroup) getParent();
        while (p != null) {
            if (p instanceof FrameLayout) {
                targetContainer = p;
                break;
            }
            if (p.getParent() instanceof ViewGroup) {
                p = (ViewGroup) p.getParent();
            } else {
                break;
            }
        }

        if (targetContainer != null) {
            if (tooltipView.getParent() == null) {
                targetContainer.addView(tooltipView);
            }
        }
        tooltipView.setVisibility(GONE);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the width from the spec whatever its mode, and always uses chartHeight as the
        // height.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int) chartHeight);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A series that has entries which all start at or after soff passes this check but yields
        // no segments, so neither the message nor the curve is drawn.
        if (sleepData == null || sleepData.getSleepPostureData().getSleepPostureSeriesCount() == 0) {
            // Created lazily on the first empty draw and reused afterwards.
            if (emptyPaint == null) {
                emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                emptyPaint.setColor(getResources().getColor(R.color.text_color_by_theme));
                emptyPaint.setTextSize((int) (14 * d_2.a
                        .getResources()
                        .getDisplayMetrics().scaledDensity + 0.5f));
                emptyPaint.setTextAlign(Paint.Align.CENTER);
            }
            float centerX = getWidth() / 2f;
            Paint.FontMetrics fm = emptyPaint.getFontMetrics();
            // Centres the text vertically; ascent is negative. Example: chartHeight 80, ascent -30
            // and descent 8 give a baseline of 40 + 11 = 51.
            float baselineY = chartHeight / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(getResources().getString(R.string.no_data), centerX, baselineY, emptyPaint);
            return;
        }

        List<SleepPostureOuterClass.SleepPosture> segments = getValidSegments();
        if (!segments.isEmpty()) {
            // While a segment is selected, the curve and fill switch to the alternate colour
            // strings, so the highlight rectangle stands out.
            boolean isDull = selectedPosture != null;
            String curveColorHex = isDull ? "#4d7476FD" : "#7476FD";
            String fillStartColorHex = isDull ? "#1f7476FD" : "#667476FD";

            curvePaint.setShader(null);
            curvePaint.setColor(Color.parseColor(curveColorHex));

            Path curvePath = new Path();
            Path fillPath = new Path();
            // Each segment adds a horizontal run at its lane's y. Between segments, lineTo at the
            // next start joins the previous y to the new one. The fill path starts at the bottom
            // under the first segment, so the area under the steps can be closed.
            boolean first = true;
            for (SleepPostureOuterClass.SleepPosture segment : segments) {
                float segmentStart = timeToX(segment.getInterval().getStartTime().getSeconds() * 1000);
                float segmentEnd = timeToX(segment.getInterval().getEndTime().getSeconds() * 1000);
                float y = postureToY(segment.getPosture());
                if (first) {
                    curvePath.moveTo(segmentStart, y);
                    fillPath.moveTo(segmentStart, chartHeight);
                    fillPath.lineTo(segmentStart, y);
                    first = false;
                } else {
                    curvePath.lineTo(segmentStart, y);
                    fillPath.lineTo(segmentStart, y);
                }
                curvePath.lineTo(segmentEnd, y);
                fillPath.lineTo(segmentEnd, y);
            }

            // Drops from the last segment's end to the bottom edge, then closes the path back to
            // its start point at the bottom.
            fillPath.lineTo(timeToX(((SleepPostureOuterClass.SleepPosture) TextHelper.getFromEndList(1, segments))
                    .getInterval().getEndTime().getSeconds() * 1000), chartHeight);
            fillPath.close();

            int fillStartColor = Color.parseColor(fillStartColorHex);
            int fillEndColor = Color.parseColor("#007476FD");
            // Vertical gradient from the top of the chart to chartHeight; CLAMP holds the end
            // colours beyond that range.
            LinearGradient gradient = new LinearGradient(0, 0, 0, chartHeight, fillStartColor, fillEndColor, Shader.TileMode.CLAMP);

            fillPaint.setShader(gradient);
            canvas.drawPath(fillPath, fillPaint);
            canvas.drawPath(curvePath, curvePaint);
        }

        if (isTouchActive && selectedPosture != null) {
            float selectedStartX = timeToX(selectedPosture.getInterval().getStartTime().getSeconds() * 1000);
            float selectedEndX = timeToX(selectedPosture.getInterval().getEndTime().getSeconds() * 1000);
            float centerY = postureToY(selectedPosture.getPosture());

            // Widens the rectangle by half the stroke width on each side so it covers the curve's
            // line ends.
            float adjustment = curvePaint.getStrokeWidth() / 2f;
            selectedStartX -= adjustment;
            selectedEndX += adjustment;

            // Fills from the selected segment's lane centre down to the bottom of the chart.
            canvas.drawRect(selectedStartX, centerY, selectedEndX, chartHeight, highlightPaint);
        }

        // cursorX is set to at least 0 only in onTouchEvent when a segment is selected; it is -1
        // otherwise.
        if (isTouchActive && selectedPosture != null && cursorX >= 0) {
            canvas.drawLine(cursorX, 0, cursorX, chartHeight, cursorPaint);
        }
    }
}
