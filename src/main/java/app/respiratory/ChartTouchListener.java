/*
 * Turns finger drags on the respiratory score activity's charts into cursor and label updates on
 * that activity. On the breathing chart, the touch x maps to a time in seconds within the session.
 * That time picks a score level, checks whether it lies in one of snoreRanges, and finds the sleep
 * posture, and all three are written to the labels before a ChartCursorUpdater is posted. On the
 * lateral chart, the touch snaps to the nearest of seven bars and, when the selection changes,
 * shows that bar's score, ratio and day label. In both cases an enclosing view is kept from
 * intercepting the touches while a drag is in progress.
 */
package app.respiratory;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.smarthome.detail.respiratory.LateralBreathingChartView;
import com.smarthome.detail.respiratory.RespiratoryScoreDetailActivity;

import chart.ChartCursorUpdater;
import elvovio.sleepal_app.sleep_posture.v1.SleepPostureOuterClass;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

/**
 * chartType 0 handles the breathing chart; any other value handles the seven-bar lateral chart.
 */
public final class ChartTouchListener implements View.OnTouchListener {
    public final int chartType;
    public final RespiratoryScoreDetailActivity activity;

    public ChartTouchListener(RespiratoryScoreDetailActivity activity, int chartType) {
        this.chartType = chartType;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        RespiratoryScoreDetailActivity activity = this.activity;
        switch (chartType) {
            case 0: {
                // UP and CANCEL end the drag: the parent may intercept again and the event is
                // consumed. Actions other than DOWN and MOVE are returned unconsumed.
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                }
                if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
                    return false;
                }
                view.getParent().requestDisallowInterceptTouchEvent(true);
                float x = event.getX();
                // With an empty or inverted session there is no time to map to, so the event is
                // consumed without any update.
                if (activity.sessionEnd > activity.sessionStart) {
                    float chartWidth = activity.breathingArea.getWidth();
                    float leftOffset = activity.chartLeftOffset;
                    float usableWidth = chartWidth - leftOffset;
                    float offsetX = x - leftOffset;
                    // The touch x is measured from the left offset and clamped to [0,
                    // usableWidth]. For example, with width 500 and offset 60, usableWidth is 440;
                    // x 30 gives touchX 0, and x 600 gives 440.
                    float touchX = offsetX < 0.0F ? 0.0F : offsetX;
                    if (touchX > usableWidth) {
                        touchX = usableWidth;
                    }
                    float fraction = touchX / usableWidth;
                    long startTime = activity.sessionStart;
                    long endTime = activity.sessionEnd;
                    // The fraction scales linearly into the session: start 1000, end 4600 and
                    // fraction 0.5 give 2800.
                    long time = startTime + (long) ((endTime - startTime) * fraction);
                    // A touch at the right edge would give exactly endTime, so it is pulled back
                    // one second and every lookup below sees a time strictly before the end.
                    if (time >= endTime) {
                        time = endTime - 1L;
                    }
                    int[] chartLocation = new int[2];
                    int[] containerLocation = new int[2];
                    activity.breathingArea.getLocationOnScreen(chartLocation);
                    activity.breathingHighlight.getLocationOnScreen(containerLocation);
                    // The cursor x is converted from the chart's coordinates into the highlight
                    // container's: the screen-x difference between the two views, plus the left
                    // offset and the clamped touch position.
                    float cursorX = chartLocation[0] - containerLocation[0] + activity.chartLeftOffset + touchX;
                    View headerView = activity.breathingTooltip;
                    float cursorTop;
                    if (headerView != null) {
                        int[] headerLocation = new int[2];
                        headerView.getLocationOnScreen(headerLocation);
                        int headerY = headerLocation[1];
                        // The cursor top sits at the tooltip's bottom edge in container
                        // coordinates; -1 marks no tooltip.
                        cursorTop = activity.breathingTooltip.getHeight() + headerY - containerLocation[1];
                    } else {
                        cursorTop = -1.0F;
                    }
                    // Stored on the activity before the cursor update is posted.
                    activity.cursorTop = cursorTop;

                    // Each score segment covers 600 seconds
                    ArrayList segmentScores = activity.rarValues;
                    String levelText;
                    if (segmentScores != null && !segmentScores.isEmpty()) {
                        long end = activity.sessionEnd;
                        long start = activity.sessionStart;
                        if (end > start) {
                            // For example, 1500 seconds after start gives index 2. A negative
                            // index clamps to 0, and an index past the list falls back to the same
                            // string as the lowest band.
                            int segmentIndex = (int) ((time - start) / 600L);
                            if (segmentIndex < 0) {
                                segmentIndex = 0;
                            }
                            if (segmentIndex >= activity.rarValues.size()) {
                                levelText = activity.getString(2131951782);
                            } else {
                                // Below 0.2, below 0.35, below 0.55, and 0.55 or more each pick a
                                // different string; for example, 0.4 falls in the third band.
                                float value = (Float) activity.rarValues.get(segmentIndex);
                                levelText = value < 0.2F ? activity.getString(2131951782)
                                        : value < 0.35F ? activity.getString(2131951780)
                                        : value < 0.55F ? activity.getString(2131951781)
                                        : activity.getString(2131951783);
                            }
                        } else {
                            levelText = "--";
                        }
                    } else {
                        // With no score list, or an empty one, the level shows "--".
                        levelText = "--";
                    }

                    // Default range string, replaced by the other one when the time falls inside
                    // any [start, end) pair of snoreRanges; the scan stops at the first match.
                    int rangeTextId = 2131952401;
                    ArrayList highlightRanges = activity.snoreRanges;
                    if (highlightRanges != null) {
                        Iterator iterator = highlightRanges.iterator();
                        while (iterator.hasNext()) {
                            long[] range = (long[]) iterator.next();
                            if (time >= range[0] && time < range[1]) {
                                rangeTextId = 2131952698;
                                break;
                            }
                        }
                    }
                    String rangeText = activity.getString(rangeTextId);

                    // Stays "--" when there is no posture list or no interval holds the time.
                    // Otherwise the first interval whose seconds range contains the time decides:
                    // supine and lateral map to their own strings, and every other posture maps to
                    // a third.
                    String postureText = "--";
                    ArrayList sleepPostures = activity.posturePoints;
                    if (sleepPostures != null) {
                        Iterator iterator = sleepPostures.iterator();
                        while (iterator.hasNext()) {
                            SleepPostureOuterClass.SleepPosture posture =
                                    (SleepPostureOuterClass.SleepPosture) iterator.next();
                            long startSeconds = posture.getInterval().getStartTime().getSeconds();
                            long endSeconds = posture.getInterval().getEndTime().getSeconds();
                            if (time >= startSeconds && time < endSeconds) {
                                switch (posture.getPosture()) {
                                    case POSTURE_SUPINE:
                                        postureText = activity.getString(2131952457);
                                        break;
                                    case POSTURE_LATERAL:
                                        postureText = activity.getString(2131952452);
                                        break;
                                    default:
                                        postureText = activity.getString(2131952454);
                                        break;
                                }
                                break;
                            }
                        }
                    }

                    // The three texts are joined with " + " in the order level, range, posture.
                    activity.rightLabel.setText(levelText + " + " + rangeText + " + " + postureText);
                    Calendar calendar = Calendar.getInstance();
                    // The time is in seconds, so it is scaled to milliseconds; hour and minute
                    // follow the device's default time zone.
                    calendar.setTimeInMillis(time * 1000L);
                    TextView timeText = activity.leftLabel;
                    timeText.setText(String.format(Locale.getDefault(), "%02d:%02d",
                            calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));
                    activity.breathingTooltip.setVisibility(View.VISIBLE);
                    // The cursor move is posted to the tooltip's message queue, so it runs after
                    // this touch event returns rather than inside it.
                    activity.breathingTooltip.post(new ChartCursorUpdater(activity, cursorX, 1));
                }
                return true;
            }
            default: {
                // Same drag-start and drag-end handling as the breathing chart.
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                }
                if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
                    return false;
                }
                view.getParent().requestDisallowInterceptTouchEvent(true);
                LateralBreathingChartView lateralChart = activity.lateralChart;
                float x = event.getX();
                // The bar gap for seven bars across the chart's current width comes from the
                // chart's own computeGap.
                float spacing = lateralChart.computeGap(lateralChart.getWidth(), 7);
                // Find the bar whose center is nearest to the touch
                float nearestDistance = Float.MAX_VALUE;
                int nearestIndex = -1;
                for (int index = 0; index < 7; index++) {
                    float barWidth = lateralChart.barWidth;
                    // Bar i's center is at barWidth/2 + i*(barWidth + spacing). For barWidth 20
                    // and spacing 10 the centers are 10, 40 and 70, so a touch at 52 picks bar 1
                    // (distance 12 against 18). The strict comparison keeps the lower index on a
                    // tie.
                    float distance = Math.abs(x - (barWidth / 2.0F + (barWidth + spacing) * index));
                    if (distance < nearestDistance) {
                        nearestIndex = index;
                        nearestDistance = distance;
                    }
                }
                // Moves that stay over the already selected bar change nothing.
                if (nearestIndex >= 0 && nearestIndex != activity.selectedLateralIndex) {
                    activity.selectedLateralIndex = nearestIndex;
                    int[] dailyScores = activity.lateralScores;
                    // Labels update only when score data exists and covers this bar; lateralRatios
                    // is read at the same index.
                    if (dailyScores != null && nearestIndex >= 0 && nearestIndex < dailyScores.length) {
                        activity.lateralChart.setSelectedIndex(nearestIndex);
                        int score = activity.lateralScores[nearestIndex];
                        float ratio = activity.lateralRatios[nearestIndex];
                        // A negative score shows "--" in color -1; any other score shows its
                        // number in the color bdiColor returns for it.
                        activity.lateralMidLabel.setText(score >= 0 ? String.valueOf(score) : "--");
                        activity.lateralMidLabel.setTextColor(
                                score >= 0 ? RespiratoryScoreDetailActivity.bdiColor(score) : -1);
                        // The ratio is a fraction shown as a rounded percent, so 0.456 becomes
                        // "46%", and a negative ratio shows "--". The right label takes its color
                        // from the score, not from the ratio.
                        String ratioText = ratio >= 0.0F ? Math.round(ratio * 100.0F) + "%" : "--";
                        activity.lateralRightLabel.setText(ratioText);
                        activity.lateralRightLabel.setTextColor(
                                score >= 0 ? RespiratoryScoreDetailActivity.bdiColor(score) : -1);
                        String[] dayLabels = activity.labels;
                        // The day label is set only when the labels array reaches this index;
                        // otherwise the previous text stays.
                        if (dayLabels != null && nearestIndex < dayLabels.length) {
                            activity.lateralLeftLabel.setText(dayLabels[nearestIndex]);
                        }
                        activity.lateralHighlight.setVisibility(View.VISIBLE);
                        activity.lateralHighlight.post(
                                new androidx.camera.video.internal.audio.f_2(nearestIndex, 10, activity));
                    }
                }
                // The event is consumed whether or not the selection changed.
                return true;
            }
        }
    }
}
