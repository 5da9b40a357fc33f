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
 * chartType 0 handles the trend chart; any other value handles the seven-bar lateral chart.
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
                int action = event.getAction();
                // Releasing the parent lets it scroll again once the finger lifts or the gesture
                // is cancelled.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                }
                // Other actions are left unconsumed.
                if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
                    return false;
                }
                // Keeps the parent from taking over the drag while the cursor follows the finger.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                float x = event.getX();
                // An empty or reversed time span draws no cursor, but the event is still consumed.
                if (activity.chartEndTime > activity.chartStartTime) {
                    float chartWidth = activity.trendChart.getWidth();
                    float leftOffset = activity.chartLeftOffset;
                    float usableWidth = chartWidth - leftOffset;
                    float offsetX = x - leftOffset;
                    // Clamped to the plot area, from 0 to usableWidth.
                    float touchX = offsetX < 0.0F ? 0.0F : offsetX;
                    if (touchX > usableWidth) {
                        touchX = usableWidth;
                    }
                    float fraction = touchX / usableWidth;
                    long startTime = activity.chartStartTime;
                    long endTime = activity.chartEndTime;
                    // Times are in seconds. E.g. chart 1000 wide, offset 100: x 550 gives touchX
                    // 450 and fraction 0.5; with start 0 and end 28800 the time is 14400.
                    long time = startTime + (long) ((endTime - startTime) * fraction);
                    if (time >= endTime) {
                        // The end is exclusive, matching the half-open range checks below.
                        time = endTime - 1L;
                    }
                    int[] chartLocation = new int[2];
                    int[] containerLocation = new int[2];
                    activity.trendChart.getLocationOnScreen(chartLocation);
                    activity.chartContainer.getLocationOnScreen(containerLocation);
                    // Converted to container coordinates so the cursor lines up with the chart
                    // inside its container.
                    float cursorX = chartLocation[0] - containerLocation[0] + activity.chartLeftOffset + touchX;
                    View headerView = activity.headerView;
                    float cursorTop;
                    if (headerView != null) {
                        int[] headerLocation = new int[2];
                        headerView.getLocationOnScreen(headerLocation);
                        int headerY = headerLocation[1];
                        // The cursor top sits at the header's bottom edge in container
                        // coordinates; -1 marks no header.
                        cursorTop = activity.headerView.getHeight() + headerY - containerLocation[1];
                    } else {
                        cursorTop = -1.0F;
                    }
                    activity.cursorTop = cursorTop;

                    // Each score segment covers 600 seconds
                    ArrayList segmentScores = activity.segmentScores;
                    String levelText;
                    if (segmentScores != null && !segmentScores.isEmpty()) {
                        long end = activity.chartEndTime;
                        long start = activity.chartStartTime;
                        if (end > start) {
                            // E.g. 1250 seconds after start gives segment 2.
                            int segmentIndex = (int) ((time - start) / 600L);
                            if (segmentIndex < 0) {
                                segmentIndex = 0;
                            }
                            if (segmentIndex >= activity.segmentScores.size()) {
                                // Past the last segment, the lowest level's text is shown.
                                levelText = activity.getString(2131951782);
                            } else {
                                float value = (Float) activity.segmentScores.get(segmentIndex);
                                // Bands: below 0.2, below 0.35, below 0.55, and 0.55 or above.
                                levelText = value < 0.2F ? activity.getString(2131951782)
                                        : value < 0.35F ? activity.getString(2131951780)
                                        : value < 0.55F ? activity.getString(2131951781)
                                        : activity.getString(2131951783);
                            }
                        } else {
                            levelText = "--";
                        }
                    } else {
                        levelText = "--";
                    }

                    int rangeTextId = 2131952401;
                    ArrayList highlightRanges = activity.highlightRanges;
                    if (highlightRanges != null) {
                        Iterator iterator = highlightRanges.iterator();
                        while (iterator.hasNext()) {
                            long[] range = (long[]) iterator.next();
                            // Ranges are half-open, start inclusive and end exclusive; the first
                            // match wins.
                            if (time >= range[0] && time < range[1]) {
                                rangeTextId = 2131952698;
                                break;
                            }
                        }
                    }
                    String rangeText = activity.getString(rangeTextId);

                    String postureText = "--";
                    ArrayList sleepPostures = activity.sleepPostures;
                    if (sleepPostures != null) {
                        Iterator iterator = sleepPostures.iterator();
                        while (iterator.hasNext()) {
                            SleepPostureOuterClass.SleepPosture posture =
                                    (SleepPostureOuterClass.SleepPosture) iterator.next();
                            long startSeconds = posture.getInterval().getStartTime().getSeconds();
                            long endSeconds = posture.getInterval().getEndTime().getSeconds();
                            // The first posture interval containing the time wins; postures other
                            // than supine and lateral share one text.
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

                    activity.cursorDetailText.setText(levelText + " + " + rangeText + " + " + postureText);
                    Calendar calendar = Calendar.getInstance();
                    // Seconds to milliseconds; shown as 24-hour HH:mm in the default time zone and
                    // locale.
                    calendar.setTimeInMillis(time * 1000L);
                    TextView timeText = activity.cursorTimeText;
                    timeText.setText(String.format(Locale.getDefault(), "%02d:%02d",
                            calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));
                    activity.cursorView.setVisibility(View.VISIBLE);
                    // Posted so the cursor moves on a later message, after the visibility change.
                    activity.cursorView.post(new ChartCursorUpdater(activity, cursorX, 1));
                }
                return true;
            }
            default: {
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
                float spacing = lateralChart.computeBarSpacing(lateralChart.getWidth(), 7);
                // Find the bar whose center is nearest to the touch
                float nearestDistance = Float.MAX_VALUE;
                int nearestIndex = -1;
                for (int index = 0; index < 7; index++) {
                    float barWidth = lateralChart.barWidth;
                    // Bar centers are barWidth / 2 + (barWidth + spacing) * index, e.g. width 20
                    // and spacing 10 give 10, 40, 70.
                    float distance = Math.abs(x - (barWidth / 2.0F + (barWidth + spacing) * index));
                    if (distance < nearestDistance) {
                        nearestIndex = index;
                        nearestDistance = distance;
                    }
                }
                // Nothing is updated while the finger stays on the selected bar.
                if (nearestIndex >= 0 && nearestIndex != activity.selectedDayIndex) {
                    activity.selectedDayIndex = nearestIndex;
                    int[] dailyScores = activity.dailyScores;
                    if (dailyScores != null && nearestIndex >= 0 && nearestIndex < dailyScores.length) {
                        activity.lateralChart.setSelectedIndex(nearestIndex);
                        int score = activity.dailyScores[nearestIndex];
                        // dailyRatios must be at least as long as dailyScores.
                        float ratio = activity.dailyRatios[nearestIndex];
                        // Negative scores mean no data: "--" and color -1, which is opaque white.
                        activity.selectedScoreText.setText(score >= 0 ? String.valueOf(score) : "--");
                        activity.selectedScoreText.setTextColor(
                                score >= 0 ? RespiratoryScoreDetailActivity.scoreColor(score) : -1);
                        // E.g. a ratio of 0.456 shows as 46%.
                        String ratioText = ratio >= 0.0F ? Math.round(ratio * 100.0F) + "%" : "--";
                        activity.selectedRatioText.setText(ratioText);
                        activity.selectedRatioText.setTextColor(
                                score >= 0 ? RespiratoryScoreDetailActivity.scoreColor(score) : -1);
                        String[] dayLabels = activity.dayLabels;
                        // Without a label for this index the previous label stays.
                        if (dayLabels != null && nearestIndex < dayLabels.length) {
                            activity.selectedLabelText.setText(dayLabels[nearestIndex]);
                        }
                        activity.selectionMarker.setVisibility(View.VISIBLE);
                        activity.selectionMarker.post(
                                new androidx.camera.video.internal.audio.f_2(nearestIndex, 10, activity));
                    }
                }
                return true;
            }
        }
    }
}
