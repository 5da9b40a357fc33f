/*
 * Draws a sleep report as a four-row hypnogram: one row each for awake, REM, core and deep sleep,
 * with each stage interval as a rounded block placed horizontally by time. setSleepData stores the
 * report and rebuildBlocks turns its stage list, plus optional awake blocks before sleep onset and
 * after sleep offset, into the sorted blocks list. onDraw maps each block's times to x through
 * timeToX, fills the rows top to bottom, then joins blocks whose times meet with gradient lines.
 * onTouchEvent moves a vertical cursor, picks the block under the finger and shows a tooltip view
 * that onLayout attaches to the nearest FrameLayout ancestor.
 */
package com.smarthome.home;

import app.sleep.SleepStageBarView;
import app.sleep.SleepStageItem;
import app.sleep.SleepStageSegment;
import app.sleep.SortComparator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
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
import com.google.type.Interval;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;
import elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass;
import elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass.Stage;

import java.util.ArrayList;
import java.util.Collections;

public class SleepStageView extends View {
    public Paint labelPaint;
    public Paint dividerPaint;
    public Paint blockPaint;
    public ReportOuterClass.ReportData sleepReport;
    /**
     * Indexed by row, in the order getValues returns, so entry i colours the blocks in row i.
     */
    public final int[] stageColors = {
            d_2.a.getResources().getColor(R.color.black_light2),
            d_2.a.getResources().getColor(R.color.green_33AEA3),
            d_2.a.getResources().getColor(R.color.blue_0098E0),
            d_2.a.getResources().getColor(R.color.blue_6F49FF)
    };
    public final int[] fallbackStageColors = {
            d_2.a.getResources().getColor(R.color.black_light2),
            d_2.a.getResources().getColor(R.color.green_33AEA3),
            d_2.a.getResources().getColor(R.color.blue_0098E0),
            d_2.a.getResources().getColor(R.color.blue_6F49FF)
    };
    /**
     * One height per row, in getValues order; onDraw and onMeasure both sum all four entries.
     */
    public final float[] barHeights = {
            e.c(24), e.c(24),
            e.c(24), e.c(24)
    };
    /**
     * Starting gap between rows; onDraw overwrites it so the three gaps fill whatever height the
     * view was given.
     */
    public float barSpacing = e.c(6);

    public final float padding = e.c(0);
    /**
     * Set in onDraw; until the first draw it is 0, so timeToX returns padding for every time.
     */
    public float contentWidth;          // available width for drawing
    /**
     * Two floats per block, start x then end x, filled in row order during onDraw rather than in
     * blocks order.
     */
    public float[] blockBounds;
    /**
     * Last touch x in view pixels; -1 means no touch since the report was set.
     */
    public float touchX = -1;
    /**
     * Stage shown in the tooltip; onTouchEvent keeps the previous one when the finger is over no
     * block.
     */
    public SleepStageOuterClass.SleepStage selectedStage;
    public SleepStageBarView tooltipView;
    public boolean cursorActive = false;
    public final float cornerRadius=e.c(2);
    public Paint gridPaint;
    /**
     * Stretches the touch hit range of each block on both sides; initPaints sets it from 0 dip, so
     * it converts to 0 pixels.
     */
    public float hitTolerance;

    public final boolean connectorsEnabled=true;
    public static final int SUPPLEMENTARY_COLOR = Color.parseColor("#5B2E26");
    /**
     * Besides adding the extra blocks, this flag widens the time range timeToX maps across the
     * width.
     */
    public boolean showSupplementaryAwake = false; // toggle to include the supplementary awake blocks

    // stage blocks to draw
    public final ArrayList<SleepStageItem> blocks = new ArrayList<>();

    public Paint cursorPaint;

    public SleepStageView(Context ctx) { super(ctx); initPaints(); }
    public SleepStageView(Context ctx, AttributeSet attrs) { super(ctx, attrs); initPaints(); }

    /** Set the sleep report to visualize */
    public void setSleepData(ReportOuterClass.ReportData report) {
        // Replacing the report drops any cursor, selection and visible tooltip that referred to
        // the old data.
        this.sleepReport = report;
        touchX = -1;
        cursorActive = false;
        selectedStage = null;
        if (tooltipView != null) {
            tooltipView.setVisibility(GONE);
        }
        rebuildBlocks();
        requestLayout();
        invalidate();
    }

    /** Set the same height for every bar (dp) */
    public void setBarHeightDp(float dp) {
        // All four rows get the same value, and requestLayout follows because onMeasure sums these
        // heights.
        float px = e.b(dp);
        for (int i=0;i<barHeights.length;i++) {
            barHeights[i] = px;
        }
        requestLayout();
    }

    public void setContainerLeftMargin(int containerLeftPx) { }

    /** Show/hide the supplementary awake blocks before sleep onset and after sleep offset */
    public void setShowSupplementaryAwakeBlocks(boolean show) {
        // rebuildBlocks clears and refills blocks, so the flag can be flipped any number of times
        // without duplicating the extra awake blocks.
        this.showSupplementaryAwake = show;
        if (sleepReport != null) {
            rebuildBlocks();
        }
    }

    /**
     * Linear map from an epoch time in milliseconds to x, with the time axis running from sleep
     * onset to sleep offset, or from the earlier of bed time and onset to the later of offset and
     * get-up time when supplementary blocks are shown. Example: onset at 0 s, offset at 28800 s,
     * contentWidth 400 and a time 7200 s after onset give fraction 0.25 and x = padding + 100.
     * Times outside the range are not clamped and land left of padding or right of the content.
     * The caller must ensure sleepReport is non-null.
     */
    public final float timeToX(long timeMs) {
        long rawStart;
        long sleepEnd;
        if (showSupplementaryAwake) {
            rawStart = Math.min(sleepReport.getTbt().getSeconds(), sleepReport.getSon().getSeconds()) * 1000L;
            sleepEnd = Math.max(sleepReport.getSoff().getSeconds(), sleepReport.getTgu().getSeconds()) * 1000L;
        } else {
            rawStart = sleepReport.getSon().getSeconds() * 1000L;
            sleepEnd = sleepReport.getSoff().getSeconds() * 1000L;
        }
        long sleepDuration = sleepEnd - rawStart;
        // A zero or negative span would divide by zero or flip the axis, so every time collapses
        // onto the left edge instead.
        if (sleepDuration <= 0) return padding;
        float fraction = (float) (timeMs - rawStart) / (float) sleepDuration;
        return padding + fraction * contentWidth;
    }

    public final void initPaints() {
        // Applying 0 dip always yields 0 px, so blocks are hit only inside their exact x range.
        hitTolerance = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()
        );

        // dividerPaint: semi-transparent grey
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setStrokeWidth(3f);
        dividerPaint.setColor(Color.parseColor("#4d515169"));

        // blockPaint: fill each segment
        blockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blockPaint.setStyle(Paint.Style.FILL);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextSize(30f);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(2f);
        gridPaint.setColor(Color.parseColor("#888888"));

        cursorPaint = new Paint();
        cursorPaint.setColor(Color.parseColor("#FFAF00"));
        cursorPaint.setStrokeWidth(e.c(1));
        cursorPaint.setStyle(Paint.Style.STROKE);

        supplementaryFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        supplementaryFillPaint.setStyle(Paint.Style.FILL);
        supplementaryFillPaint.setColor(Color.parseColor("#1C1717")); // dark background for highlight

        supplementaryStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        supplementaryStrokePaint.setStyle(Paint.Style.STROKE);
        supplementaryStrokePaint.setStrokeWidth(e.c(1));
        supplementaryStrokePaint.setColor(SUPPLEMENTARY_COLOR);

        // The tooltip is created here but has no parent until onLayout finds a FrameLayout
        // ancestor for it.
        tooltipView = new SleepStageBarView(this, getContext());
    }

    /**
     * Build list of block segments from sample rows.
     */
    public final void rebuildBlocks() {
        // Cleared first so a rebuild with a null report leaves no blocks from the previous report.
        blocks.clear();
        if (sleepReport == null) return;

        // 1) Add all existing samples as normal blocks
        for (SleepStageOuterClass.SleepStage sleepStage : sleepReport.getSleepStagesList()) {
            // The false flag marks real samples; onDraw paints them in their stage colour.
            blocks.add(new SleepStageItem(sleepStage, false));
        }

        // 2) Add the two awake blocks (marked as "supplementary") if enabled
        if (showSupplementaryAwake) {
            // Preceding awake block: tbt .. son
            long tbt = sleepReport.getTbt().getSeconds() ;
            long son = sleepReport.getSon().getSeconds() ;
            // The preceding block is added only when bed time is strictly before onset, so equal
            // or reversed times add nothing.
            if (tbt < son){
                SleepStageOuterClass.SleepStage sleepStage = SleepStageOuterClass.SleepStage.newBuilder().setStage(SleepStageOuterClass.Stage.STAGE_AWAKE)
                        .setTimeRange(Interval.newBuilder()
                                .setStartTime(sleepReport.getTbt())
                                .setEndTime(sleepReport.getSon())
                                .build()
                        )
                        .build();
                // Built as an ordinary AWAKE stage so it lands in the awake row; the true flag
                // makes onDraw paint it with the supplementary fill and outline.
                blocks.add(new SleepStageItem(sleepStage, true));
            }

            // Trailing awake block: soff .. tgu
            long tgu = sleepReport.getTgu().getSeconds() ;
            long soff = sleepReport.getSoff().getSeconds() ;
            // Likewise the trailing block needs get-up time strictly after sleep offset.
            if (tgu > soff) {
                SleepStageOuterClass.SleepStage sleepStage = SleepStageOuterClass.SleepStage.newBuilder().setStage(SleepStageOuterClass.Stage.STAGE_AWAKE)
                        .setTimeRange(Interval.newBuilder()
                                .setStartTime(sleepReport.getSoff())
                                .setEndTime(sleepReport.getTgu())
                                .build()
                        )
                        .build();
                blocks.add(new SleepStageItem(sleepStage, true));
            }
        }
        // Sorted after the extra blocks are appended, so they take their place among the real
        // samples; onTouchEvent returns the first block in this order whose range contains the
        // touch.
        blocks.sort(new SortComparator(0));
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Walk up the parent chain to find the root FrameLayout
        ViewGroup parent = (ViewGroup) getParent();
        // Climbs until it meets a FrameLayout or an ancestor whose own parent is not a ViewGroup,
        // in which case parent ends as null and the tooltip stays unattached.
        while (parent != null && !(parent instanceof FrameLayout)) {
            if (parent.getParent() instanceof ViewGroup) {
                parent = (ViewGroup) parent.getParent();
            } else {
                parent = null;
            }
        }
        // The getParent check keeps repeated layout passes from adding the same tooltip twice,
        // which addView would reject.
        if (parent != null && tooltipView.getParent() == null) {
            parent.addView(tooltipView);
        }
        // Runs on every layout pass, so a relayout hides a tooltip left by the last touch.
        tooltipView.setVisibility(View.GONE);
    }

    public Paint emptyTextPaint;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sleepReport == null) {
            // Created lazily on the first empty-state draw and reused afterwards.
            if (emptyTextPaint == null) {
                emptyTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                emptyTextPaint.setColor(getResources().getColor(R.color.grey_808080));
                float textSizeSp = 14f;
                float textSizePx = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                        getResources().getDisplayMetrics());
                emptyTextPaint.setTextSize(textSizePx);
                emptyTextPaint.setTextAlign(Paint.Align.CENTER);
            }
            float x = getWidth() / 2f;
            // Centres the text vertically: ascent is negative, so with ascent -20 and descent 5
            // the baseline sits 7.5 px below the view centre.
            float y = getHeight() / 2f
                    - (emptyTextPaint.getFontMetrics().ascent + emptyTextPaint.getFontMetrics().descent) / 2f;
            canvas.drawText(getResources().getString(R.string.no_detailed_diagram), x, y, emptyTextPaint);
            return;
        }

        // Recomputed on every draw so timeToX and the touch hit test use the width the view
        // currently has.
        contentWidth = getWidth() - 2f * padding;
        float totalHeight = getHeight() - 2f * padding;
        float sumStageHeights = barHeights[0] + barHeights[1] + barHeights[2] + barHeights[3];
        // Four rows leave three gaps. Example: 120 px of usable height and four rows of 24 px give
        // (120 - 96) / 3 = 8 px between rows.
        barSpacing = (totalHeight - sumStageHeights) / 3f;

        Stage[] stages = getValues();
        // Sized for every block; blocks whose stage is not one of the four rows are never drawn,
        // so their slots at the end stay 0.
        blockBounds = new float[blocks.size() * 2];
        int idx = 0;

        ArrayList<SleepStageSegment> segments = new ArrayList<>();
        ArrayList<RectF> rectblocks = new ArrayList<>();

        float currentY = padding;
        // Rows are drawn top to bottom; i indexes stageColors and barHeights as well as the stage,
        // so those arrays must keep the same order as getValues.
        for (int i = 0; i < stages.length; i++) {
            Stage st = stages[i];
            float h = barHeights[i];
            String label = "";
            switch (st) {
                case STAGE_AWAKE:
                    label = getContext().getString(R.string.awake);
                    break;
                case STAGE_ASLEEP_REM:
                    label = getContext().getString(R.string.rem);
                    break;
                case STAGE_ASLEEP_CORE:
                    label = getContext().getString(R.string.core);
                    break;
                case STAGE_ASLEEP_DEEP:
                    label = getContext().getString(R.string.deep);
                    break;
            }

            for (SleepStageItem b : blocks) {
                SleepStageOuterClass.SleepStage item = b.stage;
                // Each pass over blocks draws only the blocks of this row's stage, so every block
                // is visited once per row.
                if (item.getStage() != st) {
                    continue;
                }
                float fullStartX = timeToX(item.getTimeRange().getStartTime().getSeconds() * 1000L);
                float fullEndX = timeToX(item.getTimeRange().getEndTime().getSeconds() * 1000L);
                blockBounds[idx++] = fullStartX;
                blockBounds[idx++] = fullEndX;

                int baseColor = stageColors[i];

                // draw block
                if (b.highlighted) {
                    float strokeHalf = e.b(0.5f);
                    // Widens each block by one pixel on each side, skipped at the edges, so blocks
                    // that meet at the same x overlap instead of leaving a seam.
                    float extModeleft = fullStartX > 1 ? fullStartX - 1 : fullStartX;
                    float extModeright = fullEndX < getWidth() ? fullEndX + 1 : fullEndX;
                    canvas.drawRoundRect(extModeleft, currentY, extModeright, currentY + h,
                            cornerRadius, cornerRadius, supplementaryFillPaint);

                    // The outline is inset by strokeHalf on every side of the filled rectangle it
                    // sits on.
                    canvas.drawRoundRect(extModeleft + strokeHalf, currentY + strokeHalf, extModeright - strokeHalf, currentY + h - strokeHalf,
                            cornerRadius, cornerRadius, supplementaryStrokePaint);
                } else {
                    blockPaint.setColor(baseColor);
                    float extModeleft = fullStartX > 1 ? fullStartX - 1 : fullStartX;
                    float extModeright = fullEndX < getWidth() ? fullEndX + 1 : fullEndX;
                    canvas.drawRoundRect(extModeleft, currentY, extModeright, currentY + h,
                            cornerRadius, cornerRadius, blockPaint);
                }

                // Collected each draw but not read afterwards.
                rectblocks.add(new RectF(fullStartX, currentY, fullEndX, currentY + h));

                // build segment for connector
                int level = b.highlighted ? SUPPLEMENTARY_COLOR : stageColors[i];
                SleepStageSegment s = new SleepStageSegment();
                s.stage = item;
                s.position = i;
                s.bounds = new RectF(fullStartX, currentY, fullEndX, currentY + h);
                s.level = level;
                segments.add(s);

            }

            // divider
            float divY = currentY + h;
            canvas.drawLine(padding, divY, padding + contentWidth, divY, dividerPaint);
            // Moves down by this row's height plus the computed gap to the next row's top.
            currentY += h + barSpacing;
        }

        // Inside the content the cursor follows the finger; a touch left of 0 pins it to x 0 and a
        // touch past the right content edge pins it near that edge.
        if (cursorActive && touchX >= 0 && touchX <= getWidth() - padding) {
            canvas.drawLine(touchX, padding, touchX, getHeight() - padding, cursorPaint);
        } else if (cursorActive) {
            if (touchX < 0) {
                canvas.drawLine(0, padding, 0, getHeight() - padding, cursorPaint);
            } else {
                canvas.drawLine(getWidth() - padding - e.c(1) + 1, padding, getWidth() - padding - e.c(1) + 1, getHeight() - padding, cursorPaint);
            }
        }
        if (connectorsEnabled) {
            // connector lines
            Collections.sort(segments, new SortComparator(1));
            // Only neighbours in the sorted order are compared, so a connector needs its two
            // segments to be adjacent after sorting.
            for (int i = 0; i < segments.size() - 1; i++) {
                SleepStageSegment a = segments.get(i);
                SleepStageSegment bSeg = segments.get(i + 1);
                // Segments connect when the first ends exactly where the next starts or one second
                // earlier, so a one-second gap between samples still gets a line.
                if (a.stage.getTimeRange().getEndTime().getSeconds() * 1000L ==
                        bSeg.stage.getTimeRange().getStartTime().getSeconds() * 1000L ||
                        (a.stage.getTimeRange().getEndTime().getSeconds() + 1) * 1000L ==
                                bSeg.stage.getTimeRange().getStartTime().getSeconds() * 1000L) {
                    float x0 = a.bounds.right;
                    float y0 = 0;
                    float x1 = bSeg.bounds.left;
                    float y1 = 0;
                    // Moving to a lower row the line runs from just above the bottom of the first
                    // block to just below the top of the next; moving up it runs from near the top
                    // to near the bottom, inset by e.c(2) at both ends.
                    if (a.position < bSeg.position) {
                        y0 = a.bounds.bottom - e.c(2);
                        y1 = bSeg.bounds.top + e.c(2);
                    } else if (a.position > bSeg.position) {
                        y0 = a.bounds.top + e.c(2);
                        y1 = bSeg.bounds.bottom - e.c(2);
                    }
                    // CLAMP keeps the end colours beyond the line's end points, so the stroke
                    // fades from the first block's colour to the next one's.
                    Shader shader = new LinearGradient(
                            x0, y0, x1, y1,
                            a.level, bSeg.level,
                            Shader.TileMode.CLAMP
                    );
                    Paint connPaint = new Paint();
                    connPaint.setShader(shader);
                    connPaint.setStrokeWidth(1f);
                    connPaint.setStyle(Paint.Style.STROKE);
                    canvas.drawLine(x0, y0, x1, y1, connPaint);
                }
            }
        }
    }

    public float downX, downY;
    public boolean verticalScrolling, horizontalScrolling;

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (sleepReport == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        // Returning true for DOWN is what lets this view receive the MOVE and UP events that
        // follow.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                verticalScrolling = false;
                horizontalScrolling = false;
                // fall through: a press also moves the cursor and selects a block

            case MotionEvent.ACTION_MOVE:
                // Scroll direction is decided once per gesture and kept until UP or CANCEL.
                if (!verticalScrolling && !horizontalScrolling) {
                    float dx = Math.abs(x - downX);
                    float dy = Math.abs(y - downY);
                    float touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    // Nothing is decided until the finger travels past the system touch slop on
                    // either axis.
                    if (dx > touchSlop || dy > touchSlop) {
                        // One axis must beat the other by 20 percent. Example: dx 30, dy 10 means
                        // 30 > 12, so horizontal; dx 18, dy 20 satisfies neither test and is
                        // checked again on the next move.
                        if (dy > dx * 1.2f) { // vertical threshold factor
                            verticalScrolling = true;
                            // allow parent to scroll
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else if (dx > dy * 1.2f) { // horizontal threshold factor
                            horizontalScrolling = true;
                            // prevent parent (scroll view) from intercepting
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                // handle the drag for tooltip / cursor
                touchX = x;
                // The cursor and hit test update on every move, even after the gesture became a
                // vertical scroll.
                cursorActive = true;
                SleepStageOuterClass.SleepStage newSelected = null;
                if (sleepReport != null) {
                    for (SleepStageItem b : blocks) {
                        SleepStageOuterClass.SleepStage bb = b.stage;
                        float startX = timeToX(bb.getTimeRange().getStartTime().getSeconds() * 1000L);
                        float endX = timeToX(bb.getTimeRange().getEndTime().getSeconds() * 1000L);
                        // Takes the first matching block in sorted order, so where blocks overlap
                        // in x, the earlier one in that order wins.
                        if(x >= startX - hitTolerance && x <= endX + hitTolerance) {
                            newSelected = bb;
                            break;
                        }
                    }
                    if (newSelected == null) {
                        newSelected = selectedStage;
                    }
                }

                selectedStage = newSelected;
                if (selectedStage != null) {
                    tooltipView.stage = selectedStage;
                    tooltipView.invalidate();
                    // place the tooltip centred on the touch point, clamped near the view's edges
                    float tooltipWidth = e.c(100);
                    float tooltipHeight = e.c(46);
                    float edgeOffset = e.c(20);
                    // Centres the tooltip on x + edgeOffset and clamps its left edge between
                    // edgeOffset - e.c(8) and edgeOffset + width + e.c(8) - tooltipWidth.
                    float tooltipX = Math.max(edgeOffset - e.c(8),
                            Math.min(x + edgeOffset - tooltipWidth / 2f, edgeOffset + getWidth() + e.c(8) - tooltipWidth));
                    tooltipView.setX(tooltipX);
                    tooltipView.setY(e.c(12));
                    // The layout params are FrameLayout params because onLayout adds the tooltip
                    // to a FrameLayout ancestor.
                    tooltipView.setLayoutParams(new FrameLayout.LayoutParams((int) tooltipWidth, (int) tooltipHeight));
                    tooltipView.setVisibility(VISIBLE);
                } else {
                    tooltipView.setVisibility(GONE);
                }
                invalidate();
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a horizontal drag had blocked the parent's interception, so only then is it
                // released; the cursor and tooltip stay until clearSelection or new data.
                if (horizontalScrolling) {
                    // release restriction
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                verticalScrolling = false;
                horizontalScrolling = false;
                return true;
        }

        // Other actions, such as extra pointers, go to the default View handling.
        return super.onTouchEvent(event);
    }


    /**
     * Clear the current selection and hide the tooltip.
     */
    public final void clearSelection() {
        // touchX is kept, so the next touch replaces it rather than relying on a reset here.
        cursorActive = false;
        selectedStage = null;
        if (tooltipView != null) {
            tooltipView.setVisibility(GONE);
        }
        invalidate();
    }

    @Override
    public final void onMeasure(int w, int h) {
        // Takes the spec size whatever its mode, so the view fills the width its parent offers.
        int width = MeasureSpec.getSize(w);
        // Height comes from the row heights and the current barSpacing, which onDraw recomputes
        // from the height last drawn.
        int totalHeight = (int)(2*padding + 3*barSpacing + barHeights[0] + barHeights[1] + barHeights[2] + barHeights[3]);
        setMeasuredDimension(width, totalHeight);
    }
    /**
     * The order here fixes the rows from top to bottom and the index used for colours and heights.
     */
    private Stage[] getValues() {
         return new Stage[] {
            Stage.STAGE_AWAKE,
            Stage.STAGE_ASLEEP_REM,
            Stage.STAGE_ASLEEP_CORE,
            Stage.STAGE_ASLEEP_DEEP};
    }

    /**
     * Set up in initPaints and used only for supplementary blocks: a dark fill with an outline in
     * SUPPLEMENTARY_COLOR.
     */
    public Paint supplementaryFillPaint;
    public Paint supplementaryStrokePaint;

}
