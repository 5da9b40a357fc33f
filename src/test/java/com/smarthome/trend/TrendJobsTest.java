/*
 * Checks the Trend tab against fourteen seeded nights, where night 0 is today's and each higher
 * index is a day further back. Expected values are rebuilt in the test: average repeats the app's
 * whole-number mean of SleepNights.score over a span of nights, and range and month format labels
 * in SleepNights.ZONE. Waits use idleUntil, because pages bind asynchronously after the reports
 * load. The page and scoreText helpers read the current ViewPager2 page and return an empty text
 * until it is bound, so polling does not throw.
 */
package com.smarthome.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.smarthome.home.SleepNights;
import com.smarthome.main.MainActivity;
import com.smarthome.main.TrendFragment;
import com.smarthome.trend.chart.SleepScoreChartView;
import com.smarthome.trend.dialog.SleepScoreDescriptionDialog;
import com.smarthome.trend.dialog.TrendDescriptionDialog;
import com.welvetra.sleepal.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.calendar.state.TrendViewHolder;
import standin.backend.OnBackendStandIn;

/**
 * The Trend tab: the week and month pages with the nights' values, moving by
 * week and by month, the explanations behind the info icons and a touch on a chart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2600dp")
public class TrendJobsTest extends OnBackendStandIn {
    private final SleepNights nights = new SleepNights();

    @Test
    public void weekPagesChartTheWeeksNightsAndMoveByWeek() throws Exception {
        TrendFragment trend = trendTab("week@example.org");
        // today counts the days since Monday, so this week's page covers nights 0 to today.
        int today = daysSinceMonday();
        assertEquals(range(-today), trend.rangeLabel.getText().toString());
        idleUntil("this week's score shows", () -> scoreText(page(trend.weekFragment.viewPager)).equals(average(0, today)));

        trend.previousButton.performClick();
        idleUntil("the range moves a week back", () -> trend.rangeLabel.getText().toString().equals(range(-today - 7)));
        // today is at most 6, so last week's nights today + 1 to today + 7 reach at most night 13,
        // the oldest one seeded.
        idleUntil("last week's score shows", () -> scoreText(page(trend.weekFragment.viewPager)).equals(average(today + 1, today + 7)));

        trend.nextButton.performClick();
        idleUntil("the range comes back", () -> trend.rangeLabel.getText().toString().equals(range(-today)));
        // Going forward from this week is expected to disable next.
        assertTrue("no week after this one", !trend.nextButton.isEnabled());
    }

    @Test
    public void monthPagesShowTheMonthAndMoveByMonth() throws Exception {
        TrendFragment trend = trendTab("month@example.org");
        trend.monthTab.performClick();
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone(SleepNights.ZONE));
        idleUntil("the range names this month", () -> trend.rangeLabel.getText().toString().equals(month(now)));
        // inMonth is the number of nights since the 1st; on the 20th it is 19.
        int inMonth = now.get(Calendar.DAY_OF_MONTH) - 1;
        idleUntil("the month's score shows", () -> scoreText(page(trend.monthFragment.viewPager))
                .equals(average(0, Math.min(inMonth, 13))));

        trend.previousButton.performClick();
        // now is shifted back so that it names the month the previous button should reach.
        now.add(Calendar.MONTH, -1);
        idleUntil("the range moves a month back", () -> trend.rangeLabel.getText().toString().equals(month(now)));
    }

    @Test
    public void infoIconsExplainAndATouchMarksTheNight() throws Exception {
        TrendFragment trend = trendTab("explain@example.org");
        idleUntil("this week's score shows", () -> scoreText(page(trend.weekFragment.viewPager)).equals(average(0, daysSinceMonday())));
        TrendViewHolder page = page(trend.weekFragment.viewPager);

        ((View) page.sleepScoreChart.titleLabel.getParent()).performClick();
        idle();
        SleepScoreDescriptionDialog score = dialog(trend, SleepScoreDescriptionDialog.class);
        assertNotNull("the score is explained", score);
        score.dismiss();
        ((View) page.sleepPostureChart.headerText.getParent()).performClick();
        idle();
        TrendDescriptionDialog posture = dialog(trend, TrendDescriptionDialog.class);
        assertNotNull("the posture chart is explained", posture);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.trend_description_dialog_8), posture.title);
        posture.dismiss();
        // With the week's nights present, the posture chart's placeholder is expected to be gone.
        assertEquals("the posture chart holds the week's nights", View.GONE, page.sleepPostureChart.placeholderText.getVisibility());

        BarChart chart = page.sleepScoreChart.weekChart;
        // The bar at index daysSinceMonday is today's, the one whose score should be
        // SleepNights.score(0).
        BarEntry last = (BarEntry) chart.getData().getDataSetByIndex(0).getEntryForIndex(daysSinceMonday());
        // The entry's value is turned into the chart's pixel x, so the tap lands on that bar.
        float x = (float) chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(last.getX(), last.getY()).x;
        long down = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, chart.getHeight() / 2f, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, chart.getHeight() / 2f, 0));
        assertTrue("the touched night is highlighted", page.sleepScoreChart.highlightLine.visible);
        SimpleDateFormat day = new SimpleDateFormat("MM/dd", Locale.getDefault());
        day.setTimeZone(TimeZone.getTimeZone(SleepNights.ZONE));
        // The marker should show today's date as MM/dd, formatted in the same zone as the nights.
        assertEquals("its night's date is marked", day.format(new Date()), page.sleepScoreChart.markerController.label.getText().toString());
        assertEquals((float) SleepNights.score(0), last.getY(), 0f);
    }

    /** The Trend tab, for an account whose device holds the last fourteen nights. */
    private TrendFragment trendTab(String email) throws Exception {
        signIn(email, SleepNights.DEVICE);
        // Nights 0 to 13 are added before the app starts, so the first load sees all of them.
        for (int n = 0; n < 14; n++) {
            backend.addReport(nights.night(n));
        }
        MainActivity main = (MainActivity) openMain();
        main.findViewById(R.id.btn_trend).performClick();
        // The tab's fragments are built lazily, so the test waits until the week pager exists.
        idleUntil("the trend tab opens", () -> main.trendFragment != null && main.trendFragment.weekFragment != null
                && main.trendFragment.weekFragment.viewPager != null);
        idle();
        return main.trendFragment;
    }

    private static TrendViewHolder page(ViewPager2 pager) {
        // ViewPager2's first child is its RecyclerView; the holder for the current item is null
        // until that page is bound.
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem());
        return (TrendViewHolder) holder;
    }

    private static String scoreText(TrendViewHolder page) {
        // An unbound page or a hidden score reads as an empty text, so idleUntil keeps polling
        // rather than failing on null.
        return page == null || page.sleepScoreChart.scoreValueText.getVisibility() != View.VISIBLE ? ""
                : page.sleepScoreChart.scoreValueText.getText().toString();
    }

    /** The app's average of the scores of nights {@code from} to {@code to}. */
    private static String average(int from, int to) {
        int sum = 0;
        for (int n = from; n <= to; n++) {
            sum += SleepNights.score(n);
        }
        // Integer division truncates, as the app's label does: seven scores summing to 503 give
        // 71.
        return String.valueOf(sum / (to - from + 1));
    }

    private static int daysSinceMonday() {
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so (d + 5) % 7 gives Monday 0 and
        // Sunday (1 + 5) % 7 = 6.
        return (Calendar.getInstance(TimeZone.getTimeZone(SleepNights.ZONE)).get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    /** The week label from the Monday {@code -offset} days back, in the device's zone. */
    private static String range(int offset) {
        SimpleDateFormat format = new SimpleDateFormat("MMM d", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone(SleepNights.ZONE));
        Calendar monday = Calendar.getInstance(TimeZone.getTimeZone(SleepNights.ZONE));
        monday.add(Calendar.DATE, offset);
        String start = format.format(monday.getTime());
        // The label spans the Monday and the day six days later, joined by a hyphen.
        monday.add(Calendar.DATE, 6);
        return start + "-" + format.format(monday.getTime());
    }

    private static String month(Calendar when) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone(SleepNights.ZONE));
        return format.format(when.getTime());
    }

    private static <T extends Fragment> T dialog(TrendFragment trend, Class<T> type) {
        // Returns the first fragment of the given type in the activity, or null when none is
        // showing.
        for (Fragment fragment : trend.requireActivity().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
