/*
 * Opens report detail screens from the Home cards of a signed-in account whose device has nights
 * seeded from SleepNights, and checks what each detail screen shows. Most tests start with
 * homeWithLastNight, which adds night 0 and waits for its score on Home; the respiratory test adds
 * nights 0 and 3 itself. Charts are checked through maxY and firstStep on each fragment's chart
 * data, a popup window through popupView, and writes through the awakening reasons and note that
 * the backend stores.
 */
package com.smarthome.detail;

import static com.smarthome.home.HomeCards.card;
import static com.smarthome.home.HomeCards.score;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.smarthome.detail.awakening.AwakeningInsightActivity;
import com.smarthome.detail.awakening.EditAwakeningReasonDialog;
import com.smarthome.detail.environment.SleepEnvironmentActivity;
import com.smarthome.detail.respiratory.RespiratoryScoreDetailActivity;
import com.smarthome.detail.respiratory.RespiratoryScoreIntroDialog;
import com.smarthome.detail.signs.SleepSignsActivity;
import com.smarthome.home.SleepNights;
import com.smarthome.home.viewholder.SleepBreathingDisorderViewHolder;
import com.smarthome.home.viewholder.SleepEnvironmentViewHolder;
import com.smarthome.home.viewholder.SleepSignsViewHolder;
import com.smarthome.home.viewholder.SleepStageViewHolder;
import com.smarthome.main.HomeFragment;
import com.smarthome.main.MainActivity;
import com.welvetra.sleepal.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Method;
import java.util.List;
import java.util.TreeSet;

import standin.backend.OnBackendStandIn;

/**
 * The report details, each opened from its Home card: sleep signs, the sleep
 * environment in metric and imperial units, the respiratory score, and the awakening episodes
 * with their reasons and note.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2600dp")
public class ReportDetailsJobsTest extends OnBackendStandIn {
    /**
     * The same instance supplies the reports added to the backend and the expected values, uuids
     * and sleep-on times the tests compare against.
     */
    private final SleepNights nights = new SleepNights();

    /**
     * The heart rate tile opens the signs screen on its heart rate tab. Each other tab is tapped
     * and idled before its fragment is read. Samples 600000 ms apart are ten minutes apart, and
     * the awakening tab's stage view holds as many sleep stages as night 0.
     */
    @Test
    public void signsTabsChartTheNightsVitals() throws Exception {
        MainActivity main = homeWithLastNight("signs@example.org");
        card(main.homeFragment, SleepSignsViewHolder.class).binding.heartRateCard.performClick();
        SleepSignsActivity signs = (SleepSignsActivity) follow(main);
        idle();
        assertEquals("52", signs.mBinding.tvHeartRateMin.getText().toString());
        assertEquals("78", signs.mBinding.tvHeartRateMax.getText().toString());
        assertEquals("the heart rate series", 61f, maxY(signs.mHeartRateFragment.chart), 0.01f);
        assertEquals("heart rate samples ten minutes apart", 600000f, firstStep(signs.mHeartRateFragment.chart), 0f);

        signs.mBinding.tabRespiratoryRate.performClick();
        idle();
        assertEquals("the breathing rate series", 17f, maxY(signs.mRespiratoryRateFragment.chart), 0.01f);

        signs.mBinding.tabHrv.performClick();
        idle();
        assertEquals("42", signs.mHeartRateVariabilityFragment.binding.variabilityText.getText().toString());

        signs.mBinding.tabAwakeningTimes.performClick();
        idle();
        assertEquals("2", signs.mBinding.tvAwakeningTimes.getText().toString());
        assertEquals(nights.night(0).getData().getSleepStagesCount(),
                signs.mAwakeningTimesFragment.binding.sleepStageView.sleepReport.getSleepStagesCount());
    }

    @Test
    public void environmentTabsShowTheRoomInMetricThenImperialUnits() throws Exception {
        MainActivity main = homeWithLastNight("room@example.org");
        card(main.homeFragment, SleepEnvironmentViewHolder.class).binding.brightnessCard.performClick();
        SleepEnvironmentActivity room = (SleepEnvironmentActivity) follow(main);
        idle();
        // Only the light tab's fragment exists so far, so the humidity fragment is still null.
        assertNull("the light tile opens the light", room.humidityFragment);
        assertEquals("the light series", 12f, maxY(room.brightnessFragment.chart), 0.01f);

        // sceneCardFour switches to temperature, sceneCardThree to noise and sceneCardTwo to
        // humidity.
        room.binding.sceneCardFour.performClick();
        idle();
        assertEquals("20", room.binding.tileLabel14.getText().toString());
        assertEquals("22", room.binding.tileLabel13.getText().toString());
        assertEquals("°C", room.binding.tileLabel16.getText().toString());
        assertEquals("the temperature series in °C", 22f, maxY(room.temperatureFragment.chart), 0.01f);

        room.binding.sceneCardThree.performClick();
        idle();
        assertEquals("the noise series", 52f, maxY(room.noiseFragment.chart), 0.01f);
        room.binding.sceneCardTwo.performClick();
        idle();
        assertEquals("the humidity series", 55f, maxY(room.humidityFragment.chart), 0.01f);
        assertEquals("humidity samples ten minutes apart", 600000f, firstStep(room.humidityFragment.chart), 0f);

        // Units are switched on the My tab: its footer row opens a popup window, found through
        // popupView, whose imperial option is tapped before going back Home.
        main.findViewById(R.id.btn_my).performClick();
        idle();
        main.myFragment.binding.footerExtraLayout.performClick();
        idle();
        popupView(R.id.opt_imperial).performClick();
        main.findViewById(R.id.btn_home).performClick();
        idle();
        // The temperature tile opens the screen straight on temperature. The series maximum is 22
        // °C × 9/5 + 32 = 71.6 °F, shown on the tile as 72.
        card(main.homeFragment, SleepEnvironmentViewHolder.class).binding.temperatureCard.performClick();
        SleepEnvironmentActivity imperial = (SleepEnvironmentActivity) follow(main);
        idle();
        assertEquals("67", imperial.binding.tileLabel14.getText().toString());
        assertEquals("72", imperial.binding.tileLabel13.getText().toString());
        assertEquals("°F", imperial.binding.tileLabel16.getText().toString());
        assertEquals("the temperature series in °F", 71.6f, maxY(imperial.temperatureFragment.chart), 0.01f);
    }

    /**
     * Nights 0 and 3 are both added so that the week view has two scores: index 6 holds night 0's
     * 88, index 3 holds 85, and -1 marks days with no report. 48 breathing values ten minutes
     * apart cover 480 minutes. The intro dialog appears only on the first opening.
     */
    @Test
    public void respiratoryScoreChartsTheNightAndTheWeekAndIntroducesItselfOnce() throws Exception {
        signIn("breath@example.org", SleepNights.DEVICE);
        backend.addReport(nights.night(0));
        backend.addReport(nights.night(3));
        MainActivity main = (MainActivity) openMain();
        HomeFragment home = main.homeFragment;
        idleUntil("the report shows", () -> score(home).equals(String.valueOf(SleepNights.score(0))));

        card(home, SleepBreathingDisorderViewHolder.class).binding.detailButton.performClick();
        RespiratoryScoreDetailActivity detail = (RespiratoryScoreDetailActivity) follow(main);
        idle();
        assertEquals("88", ((TextView) detail.findViewById(R.id.tvBdiScore)).getText().toString());
        assertEquals("a breathing value per ten minutes", 48, detail.rarValues.size());
        assertEquals("the snore events", 2, detail.snoreRanges.size());
        assertEquals("the postures", 3, detail.posturePoints.size());
        assertNotNull("the intro shows the first time", detail.getSupportFragmentManager().getFragments().stream()
                .filter(RespiratoryScoreIntroDialog.class::isInstance).findFirst().orElse(null));
        // The week arrives after the night, so the week arrays are read only once lateralScores is
        // set.
        idleUntil("the week around the night comes", () -> detail.lateralScores != null);
        assertArrayEquals(new int[] {-1, -1, -1, 85, -1, -1, 88}, detail.lateralScores);
        assertEquals(0.375f, detail.lateralRatios[6], 0.001f);

        // Going back and reopening from the same card checks that the intro is not shown again.
        detail.findViewById(R.id.headerBackImg).performClick();
        card(home, SleepBreathingDisorderViewHolder.class).binding.detailButton.performClick();
        RespiratoryScoreDetailActivity again = (RespiratoryScoreDetailActivity) follow(main);
        idle();
        assertNull("no intro the second time", again.getSupportFragmentManager().getFragments().stream()
                .filter(RespiratoryScoreIntroDialog.class::isInstance).findFirst().orElse(null));
    }

    /**
     * The stage card's awakening entry opens the insight screen with night 0's two episodes. The
     * first episode's time colour must reach a contrast ratio of at least 4.5 against the screen,
     * the WCAG level for normal text. The screen colour is read as the ColorDrawable background of
     * the content root's first child.
     */
    @Test
    public void awakeningsListTheirReasonsTakeAnEditAndANote() throws Exception {
        MainActivity main = homeWithLastNight("awake@example.org");
        card(main.homeFragment, SleepStageViewHolder.class).binding.awakeningEntryLayout.performClick();
        AwakeningInsightActivity insight = (AwakeningInsightActivity) follow(main);
        idleUntil("the episodes show", () -> insight.reasonContainer.getChildCount() == 2);
        ViewGroup first = (ViewGroup) insight.reasonContainer.getChildAt(0);
        int screen = ((ColorDrawable) ((ViewGroup) insight.findViewById(android.R.id.content)).getChildAt(0).getBackground()).getColor();
        assertTrue("the episode's time reads on the screen", ColorUtils.calculateContrast(
                ((TextView) first.findViewById(R.id.text_view_2)).getCurrentTextColor(), screen) >= 4.5);
        ViewGroup chips = first.findViewById(R.id.reason_flow_layout);
        assertEquals("breathing events in the first", 1, chips.getChildCount());

        // The edit icon opens the reason dialog. Adding high noise to the existing breathing
        // reason and closing the dialog stores [2,4] under the key sleepOn(0) + 130 × 60 =
        // sleepOn(0) + 7800, after which the episode shows two chips.
        first.findViewById(R.id.image_view).performClick();
        idle();
        EditAwakeningReasonDialog editor = (EditAwakeningReasonDialog) insight.getSupportFragmentManager().getFragments().stream()
                .filter(EditAwakeningReasonDialog.class::isInstance).findFirst().get();
        editor.requireDialog().findViewById(R.id.contextHighNoise).performClick();
        editor.requireDialog().findViewById(R.id.closeEdit).performClick();
        long episode = SleepNights.sleepOn(0) + 130 * 60;
        idleUntil("the server keeps the reasons", () -> "[2,4]".equals(backend.awakeningReasons(nights.uuid(0), episode)));
        idleUntil("the episode shows both", () -> chips.getChildCount() == 2);

        // The note is trimmed before it is sent and shown, so "  woke up thirsty " becomes "woke
        // up thirsty".
        insight.editButton.performClick();
        insight.noteInput.setText("  woke up thirsty ");
        insight.closeButton.performClick();
        idleUntil("the note is kept", () -> "woke up thirsty".equals(backend.awakeningComment(nights.uuid(0))));
        idleUntil("the note shows", () -> insight.editButton.getText().toString().equals("woke up thirsty"));
    }

    @Test
    public void aBlankNoteIsNotSent() throws Exception {
        MainActivity main = homeWithLastNight("blank-note@example.org");
        card(main.homeFragment, SleepStageViewHolder.class).binding.awakeningEntryLayout.performClick();
        AwakeningInsightActivity insight = (AwakeningInsightActivity) follow(main);
        idleUntil("the episodes show", () -> insight.reasonContainer.getChildCount() == 2);
        insight.editButton.performClick();
        insight.noteInput.setText("   ");
        insight.closeButton.performClick();
        for (int i = 0; i < 20; i++) {
            idle();
        }
        assertNull("nothing reaches the server", backend.awakeningComment(nights.uuid(0)));
    }

    /**
     * Waits until the Home score equals SleepNights.score(0), so the cards are bound to night 0
     * before a test taps them.
     */
    private MainActivity homeWithLastNight(String email) throws Exception {
        signIn(email, SleepNights.DEVICE);
        backend.addReport(nights.night(0));
        MainActivity main = (MainActivity) openMain();
        idleUntil("the report shows", () -> score(main.homeFragment).equals(String.valueOf(SleepNights.score(0))));
        return main;
    }

    /** The highest value the chart holds, over all its data sets. */
    private static float maxY(Chart<?> chart) {
        // A TreeSet keeps the values sorted, so last() is the maximum. A chart with no data or no
        // entries throws instead of returning a value.
        TreeSet<Float> values = new TreeSet<>();
        ChartData<?> data = chart.getData();
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                values.add(set.getEntryForIndex(i).getY());
            }
        }
        return values.last();
    }

    /** The time between the chart's first two samples, in milliseconds. */
    private static float firstStep(Chart<?> chart) {
        // Reads only the first data set, which needs at least two entries.
        DataSet<? extends Entry> set = chart.getData().getDataSets().get(0);
        return set.getEntryForIndex(1).getX() - set.getEntryForIndex(0).getX();
    }

    /** A view of the popup window the screen shows. */
    @SuppressWarnings("unchecked")
    private static View popupView(int id) throws Exception {
        // A popup window sits outside the activity's view tree, so every window root is searched,
        // using WindowManagerGlobal.getWindowViews reached by reflection. The first root that
        // holds the id wins, and finding none fails the test.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Method views = global.getDeclaredMethod("getWindowViews");
        views.setAccessible(true);
        for (View root : (List<View>) views.invoke(instance)) {
            View found = root.findViewById(id);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no popup holds the view");
    }
}
