package com.smarthome.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.smarthome.home.HomeCards.card;
import static com.smarthome.home.HomeCards.score;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.smarthome.detail.respiratory.RespiratoryScoreDetailActivity;
import com.smarthome.fensafen.FensaFenGuideActivity;
import com.smarthome.home.DataErrorBottomSheetDialog;
import com.smarthome.home.SleepNights;
import com.smarthome.home.SleepStageView;
import com.smarthome.home.report.month.CalendarActivity;
import com.smarthome.home.viewholder.DataErrorViewHolder;
import com.smarthome.home.viewholder.SleepAdviceViewHolder;
import com.smarthome.home.viewholder.SleepBreathingDisorderViewHolder;
import com.smarthome.home.viewholder.SleepEvaluationViewHolder;
import com.smarthome.home.viewholder.SleepReportViewHolder;
import com.smarthome.home.viewholder.SleepSignsViewHolder;
import com.smarthome.home.viewholder.SleepStageViewHolder;
import com.smarthome.light.DeviceControlActivity;
import com.smarthome.light.PureModeTipDialog;
import com.smarthome.share.ShareSleepReportActivity;
import com.welvetra.recall.android.web.WebViewActivity;
import com.welvetra.sleepal.android.R;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.ui.DescribeDialog;
import standin.backend.OnBackendStandIn;

/**
 * The jobs of the Home report: the week strip and the calendar, the report cards
 * with their values, rating the night, the data error's scenario switch, the manual end of sleep
 * monitoring, privacy mode, the share screen, the space card and device control. A tall screen
 * lays every card out at once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2600dp")
public class HomeReportJobsTest extends OnBackendStandIn {
    /**
     * JUnit creates a new test instance for each test method, so every test gets its own
     * SleepNights and no night state carries over between tests.
     */
    private final SleepNights nights = new SleepNights();

    @Test
    public void weekStripBrowsesNightsByDayAndWeek() throws Exception {
        signIn("browse@example.org", SleepNights.DEVICE);
        // Picks a second night that falls in the same strip week as night 7, one day nearer today
        // (6). If night 7 is a Sunday, one day nearer would cross into the next week, so the night
        // one day earlier (8) is used instead. This only works if the strip's weeks end on Sunday.
        int sameWeek = SleepNights.weekday(7) == java.util.Calendar.SUNDAY ? 8 : 6;
        // Seeds today, a week ago, and the neighbour in that older week. Days in between get no
        // report.
        for (int n : new int[] {0, 7, sameWeek}) {
            backend.addReport(nights.night(n));
        }
        HomeFragment home = ((MainActivity) openMain()).homeFragment;
        idleUntil("today's report shows", () -> score(home).equals(String.valueOf(SleepNights.score(0))));

        ViewPager2 pager = home.binding.pager;
        int thisWeek = pager.getCurrentItem();
        pager.beginFakeDrag();
        // With a left-to-right layout, a positive fake drag pulls the previous page into view.
        // Dragging 0.6 of the width is past the halfway point, so the pager settles one week back
        // instead of springing back.
        pager.fakeDragBy(pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        idleUntil("the strip went one week back", () -> pager.getCurrentItem() == thisWeek - 1);
        // After a week change, Home shows the night on the same weekday, which for today is night
        // 7.
        idleUntil("the same weekday a week ago shows", () -> score(home).equals(String.valueOf(SleepNights.score(7))));

        // Clicks a cell in the week now shown, which is why this step must come after the swipe.
        dayCell(home, SleepNights.dayOfMonth(sameWeek)).performClick();
        idleUntil("the clicked night shows", () -> score(home).equals(String.valueOf(SleepNights.score(sameWeek))));
    }

    @Test
    public void pullToRefreshShowsTheNightTheDeviceJustUploaded() throws Exception {
        signIn("refresh@example.org", SleepNights.DEVICE);
        backend.addReport(nights.night(2));
        HomeFragment home = ((MainActivity) openMain()).homeFragment;
        idleUntil("the report list is bound", () -> card(home, SleepReportViewHolder.class) != null);
        // Only night 2 exists at first, so today's score reads as the placeholder "--" until the
        // refresh fetches night 0.
        assertEquals("no report for today yet", "--", score(home));

        // The report is added to the backend after the first load. Only a refresh can bring it in,
        // so a passing wait proves the pull reloaded the data.
        backend.addReport(nights.night(0));
        pullDown(home.binding.refreshView);
        idleUntil("the refresh brings today's report", () -> score(home).equals(String.valueOf(SleepNights.score(0))));

        dayCell(home, SleepNights.dayOfMonth(0)).performClick();
        idleUntil("today's cell shows today's night", () -> score(home).equals(String.valueOf(SleepNights.score(0))));
    }

    @Test
    public void calendarDayPickReturnsHomeOnThatNight() throws Exception {
        signIn("calendar@example.org", SleepNights.DEVICE);
        backend.addReport(nights.night(0));
        backend.addReport(nights.night(10));
        MainActivity main = (MainActivity) openMain();
        HomeFragment home = main.homeFragment;
        idleUntil("today's report shows", () -> score(home).equals(String.valueOf(SleepNights.score(0))));

        home.binding.bottomCard.performClick();
        CalendarActivity calendar = (CalendarActivity) follow(main);
        idle();
        // Night 10 can fall in the previous month. The calendar then has to page back once before
        // its day cell is on screen. Ten days never spans more than one month boundary.
        if (SleepNights.month(10) != SleepNights.month(0)) {
            calendar.findViewById(R.id.layout_prev).performClick();
            idle();
        }
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0. The month page is the
        // view holder at the pager's current position, and it is only found once it is laid out.
        RecyclerView.ViewHolder page = ((RecyclerView) calendar.monthPager.getChildAt(0))
                .findViewHolderForAdapterPosition(calendar.monthPager.getCurrentItem());
        View day = cellWithText((ViewGroup) page.itemView, String.valueOf(SleepNights.dayOfMonth(10)));
        day.performClick();
        // Picking a day finishes the calendar at once, before Home has loaded the picked night.
        // That is why the score is then awaited, not asserted.
        assertTrue("the calendar closes", calendar.isFinishing());
        idleUntil("home shows the picked night", () -> score(home).equals(String.valueOf(SleepNights.score(10))));
    }

    @Test
    public void cardsShowTheNightsValuesSuggestionsAdviceAndAwakenings() throws Exception {
        signIn("cards@example.org", SleepNights.DEVICE);
        backend.addReport(nights.night(0));
        // Stores one entry in each of the two lists for night 0. The final wait expects exactly
        // one child in each of the advice card's two containers.
        backend.putSuggestions(nights.uuid(0), Arrays.asList(1), Arrays.asList(2));
        // Both trailing values are null here, so only the advice text is given. The article link
        // case is covered by the detail test further on.
        backend.putPostureAdvice(nights.uuid(0), "Sleep on your side", null, null);
        HomeFragment home = ((MainActivity) openMain()).homeFragment;
        idleUntil("the report shows", () -> score(home).equals(String.valueOf(SleepNights.score(0))));

        SleepReportViewHolder report = card(home, SleepReportViewHolder.class);
        // The expected strings are the fixed values SleepNights gives night 0. The total sleep
        // shows as 7 hours and 35 minutes.
        assertEquals("90%", report.binding.efficiency.getText().toString());
        assertEquals("88", report.binding.bdi.getText().toString());
        assertEquals("7", report.binding.scoreUnitHours.getText().toString());
        assertEquals("35", report.binding.scoreUnitMinutes.getText().toString());

        SleepStageViewHolder stages = card(home, SleepStageViewHolder.class);
        assertEquals("25 minutes awake", "25", stages.binding.awakeMinutesText.getText().toString());
        // Only the hour part is checked; the 5 minutes sit in another view.
        assertEquals("4 h 5 min of core sleep", "4", stages.binding.coreHoursText.getText().toString());
        idleUntil("the awakening reasons of the night show", () -> stages.binding.awakeningReasonsLayout.getChildCount() > 0);

        SleepBreathingDisorderViewHolder breathing = card(home, SleepBreathingDisorderViewHolder.class);
        assertEquals("88", breathing.binding.bdiScoreText.getText().toString());
        assertEquals("80", breathing.binding.supineBdiText.getText().toString());
        assertEquals("95", breathing.binding.lateralBdiText.getText().toString());
        idleUntil("the posture advice shows", () -> breathing.binding.adviceText.getText().toString().contains("Sleep on your side"));

        SleepSignsViewHolder signs = card(home, SleepSignsViewHolder.class);
        assertEquals("52", signs.binding.heartRateMinText.getText().toString());
        assertEquals("78", signs.binding.heartRateMaxText.getText().toString());
        assertEquals("42", signs.binding.hrvText.getText().toString());
        assertEquals("2", signs.binding.awakeCountText.getText().toString());

        // The advice card may bind later than the report, and a lookup taken too early returns
        // null. So the holder is looked up again on every poll and null is allowed.
        idleUntil("the advice card holds the night's anomaly", () -> {
            SleepAdviceViewHolder advice = card(home, SleepAdviceViewHolder.class);
            return advice != null && advice.anomalyContainer.getChildCount() == 1 && advice.suggestionsContainer.getChildCount() == 1;
        });
    }

    @Test
    public void ratingTheNightIsKeptAndShownOnTheCard() throws Exception {
        signIn("rate@example.org", SleepNights.DEVICE);
        backend.addReport(nights.night(0));
        HomeFragment home = ((MainActivity) openMain()).homeFragment;
        idleUntil("the report shows", () -> card(home, SleepEvaluationViewHolder.class) != null
                && score(home).equals(String.valueOf(SleepNights.score(0))));
        SleepEvaluationViewHolder evaluation = card(home, SleepEvaluationViewHolder.class);
        // The text before rating is kept, so the later wait can spot the change without knowing
        // the unrated wording.
        String unrated = evaluation.binding.evaluationText.getText().toString();

        evaluation.itemView.performClick();
        idle();
        // The rating sheet may be attached to the fragment's child manager or to its parent's, so
        // both are searched by tag.
        DialogFragment sheet = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("SleepEvaluationDialog");
        if (sheet == null) {
            sheet = (DialogFragment) home.getParentFragmentManager().findFragmentByTag("SleepEvaluationDialog");
        }
        assertNotNull("the rating sheet opens", sheet);
        // Confirms the sheet as it opens. The stored value 2 and the text emotion_normal that
        // follow are what that pick yields.
        sheet.requireDialog().findViewById(R.id.view_sleep_eval_ok).performClick();

        idleUntil("the server keeps the rating", () -> backend.sleepEmotion(SleepNights.DEVICE, nights.uuid(0)) == 2);
        // The holder is fetched again on each poll, because a rebind after saving can give the
        // card a new view holder.
        idleUntil("the card shows the rating", () -> !card(home, SleepEvaluationViewHolder.class)
                .binding.evaluationText.getText().toString().equals(unrated));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.emotion_normal),
                card(home, SleepEvaluationViewHolder.class).binding.evaluationText.getText().toString());
    }

    @Test
    public void dataErrorSwitchesTheScenarioAndShowsTheNewReport() throws Exception {
        signIn("scenario@example.org", SleepNights.DEVICE);
        // Night 0 is sent with its meta's multi-mode flag set. That is the report for which Home
        // is expected to show the data error card.
        backend.addReport(nights.night(0).toBuilder().setMeta(nights.night(0).getMeta().toBuilder().setMultiMode(true)).build());
        HomeFragment home = ((MainActivity) openMain()).homeFragment;
        idleUntil("the data error card shows", () -> card(home, DataErrorViewHolder.class) != null);

        card(home, DataErrorViewHolder.class).itemView.performClick();
        idle();
        DialogFragment sheet = null;
        // The sheet has no tag to look it up by, so the child fragments are scanned by type. If
        // there were several, the last match would win.
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (fragment instanceof DataErrorBottomSheetDialog) {
                sheet = (DialogFragment) fragment;
            }
        }
        assertNotNull("the data error sheet opens", sheet);
        sheet.requireDialog().findViewById(R.id.btn_ok).performClick();
        idle();
        // The describe dialog is a plain Dialog, not a fragment, so Robolectric's record of the
        // latest dialog is how the test reaches it.
        android.app.Dialog describe = ShadowDialog.getLatestDialog();
        assertTrue("the describe dialog asks", describe.isShowing());
        ((DescribeDialog) describe).positiveButton.performClick();

        idleUntil("the spinner shows while the night is analysed again", () -> home.spinnerView.getVisibility() == View.VISIBLE);
        // The switched report is told apart from the first by its uuid, which is night 0's uuid
        // with "-switched" appended.
        idleUntil("the switched report shows", () -> home.report != null
                && home.report.getMeta().getUuid().equals(nights.uuid(0) + "-switched"));
        idleUntil("the data error card is gone", () -> card(home, DataErrorViewHolder.class) == null);
        // The spinner must be hidden again once the new report is bound. It is checked only after
        // the card has gone, so that it is checked after the switch has finished.
        assertEquals(View.GONE, home.spinnerView.getVisibility());
    }

    @Test
    public void endingMonitoringWaitsForTheNightsReport() throws Exception {
        signIn("end@example.org", SleepNights.DEVICE);
        // Sets the device property that makes the monitoring panel show. After the stop button,
        // the same property is expected to read "0".
        backend.setDeviceProperty(SleepNights.DEVICE, 10, 5, true);
        HomeFragment home = ((MainActivity) openMain()).homeFragment;
        // The panel's first state is the one that offers to end monitoring. Its second state is
        // the wait for the report.
        idleUntil("the monitoring panel shows", () -> home.panel.getVisibility() == View.VISIBLE
                && home.stateView1.getVisibility() == View.VISIBLE);

        home.panel.findViewById(R.id.btn_1).performClick();
        idleUntil("the device stops monitoring", () -> backend.deviceProperty(SleepNights.DEVICE, 10, 5).equals("0"));
        idleUntil("the panel waits for the report", () -> home.stateView2.getVisibility() == View.VISIBLE);

        // The report exists only after monitoring has stopped. This shows that the panel stays in
        // its waiting state until a report arrives, and then gives way to the report.
        backend.addReport(nights.night(0));
        idleUntil("the report arrives and the panel goes", () -> home.panel.getVisibility() == View.GONE
                && score(home).equals(String.valueOf(SleepNights.score(0))));
    }

    @Test
    public void privacyModeShowsItsTipOnceAndSwapsTheTopCard() throws Exception {
        signIn("privacy@example.org", SleepNights.DEVICE);
        backend.setPrivacyMode(SleepNights.DEVICE, true);
        HomeFragment home = ((MainActivity) openMain()).homeFragment;
        // The tip is found by tag in the child fragment manager. The instanceof check also fails
        // while the lookup returns null.
        idleUntil("the tip shows", () -> home.getChildFragmentManager().findFragmentByTag("PureModeTipDialog") instanceof PureModeTipDialog);
        assertEquals(View.VISIBLE, home.binding.topCard.getVisibility());
        assertEquals(View.GONE, home.binding.avatarImage.getVisibility());

        // Privacy mode is switched off on the backend while Home is open. The avatar coming back
        // shows that Home picks up the change without being reopened.
        backend.setPrivacyMode(SleepNights.DEVICE, false);
        idleUntil("the avatar comes back", () -> home.binding.avatarImage.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.binding.topCard.getVisibility());
    }

    @Test
    public void shareScreenShowsTheReportImageHandsItOnAndSavesIt() throws Exception {
        signIn("share@example.org", SleepNights.DEVICE);
        backend.addReport(nights.night(0));
        MainActivity main = (MainActivity) openMain();
        HomeFragment home = main.homeFragment;
        idleUntil("the report shows", () -> score(home).equals(String.valueOf(SleepNights.score(0))));

        card(home, SleepReportViewHolder.class).binding.actionIcon.performClick();
        ShareSleepReportActivity share = (ShareSleepReportActivity) follow(main);
        ViewGroup image = share.findViewById(R.id.share_image_container);
        assertTrue("the report image shows", image.getChildCount() > 0);

        // The first share button does not share directly. It starts a chooser that wraps an
        // ACTION_SEND carrying the report image as its stream.
        share.findViewById(R.id.share_btn_wechat_session).performClick();
        Intent chooser = next(share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull("the image goes along", send.getParcelableExtra(Intent.EXTRA_STREAM));

        share.findViewById(R.id.share_btn_save).performClick();
        idleUntil("the image is saved", () -> RuntimeEnvironment.getApplication().getString(R.string.save_image_saved)
                .equals(ShadowToast.getTextOfLatestToast()));
        // The saved image is read from the first insert the shadow content resolver recorded. Its
        // MIME type shows the report was saved as a JPEG.
        assertEquals("image/jpeg", shadowOf(share.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(android.provider.MediaStore.Images.Media.MIME_TYPE));
    }

    @Test
    public void cardBodiesClearTheChartSelectionAndBreathingOpensItsPages() throws Exception {
        signIn("details@example.org", SleepNights.DEVICE);
        backend.addReport(nights.night(0));
        // This time the advice comes with a title and an asset URL, so the breathing card can show
        // its article action.
        backend.putPostureAdvice(nights.uuid(0), "Sleep on your side", "Why the side helps", "file:///android_asset/posture.html");
        MainActivity main = (MainActivity) openMain();
        HomeFragment home = main.homeFragment;
        idleUntil("the report shows", () -> score(home).equals(String.valueOf(SleepNights.score(0))));

        SleepStageView chart = card(home, SleepStageViewHolder.class).binding.sleepStageView;
        // A frame is drawn before the touch, so the chart has drawn its stages and the touch at
        // its centre hits one.
        draw(main);
        touch(chart, chart.getWidth() / 2f, chart.getHeight() / 2f);
        assertNotNull("a touch selects a stage", chart.selectedStage);
        // A click on another card's body must clear the chart's selection, so that a selected
        // stage does not stay highlighted.
        card(home, SleepReportViewHolder.class).itemView.performClick();
        idle();
        assertNull("a click on the report card clears it", chart.selectedStage);

        card(home, SleepBreathingDisorderViewHolder.class).binding.detailButton.performClick();
        Intent detail = next(main);
        assertEquals(RespiratoryScoreDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the report passed along in the intent under "extra_report".
        assertTrue(detail.hasExtra("extra_report"));

        idleUntil("the advice article shows", () -> card(home, SleepBreathingDisorderViewHolder.class)
                .binding.articleAction.getVisibility() == View.VISIBLE);
        card(home, SleepBreathingDisorderViewHolder.class).binding.articleAction.performClick();
        Intent article = next(main);
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        // The web page opened is the URL stored with the posture advice, passed as the "url"
        // extra.
        assertEquals("file:///android_asset/posture.html", article.getStringExtra("url"));
    }

    @Test
    public void spaceCardLeftByPairingOpensTheSpaceGuideOnce() throws Exception {
        signIn("space@example.org", SleepNights.DEVICE);
        // commit writes synchronously, so the flag is already stored when main reads it during its
        // setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("XYUserSP", 0).edit()
                .putBoolean("should_show_sleepal_space_card", true).commit();
        MainActivity main = (MainActivity) openMain();
        HomeFragment home = main.homeFragment;
        View card = home.binding.getRoot().findViewById(R.id.card_view);
        assertEquals(View.VISIBLE, card.getVisibility());

        card.performClick();
        assertEquals(FensaFenGuideActivity.class.getName(), next(main).getComponent().getClassName());
        // The card hides itself on click, so the guide can only be opened from it once.
        assertEquals("the card is gone", View.GONE, card.getVisibility());
    }

    @Test
    public void avatarAndTopCardOpenDeviceControl() throws Exception {
        signIn("control@example.org", SleepNights.DEVICE);
        MainActivity main = (MainActivity) openMain();
        HomeFragment home = main.homeFragment;
        home.binding.avatarImage.performClick();
        // The avatar is checked through the launched activity and the top card through the started
        // intent. Both must lead to device control.
        assertEquals(DeviceControlActivity.class, follow(main).getClass());
        home.binding.topCard.performClick();
        assertEquals(DeviceControlActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void aManualNightUnderThreeHoursShowsItsLengthInsteadOfTheCards() throws Exception {
        signIn("short@example.org", SleepNights.DEVICE);
        ReportOuterClass.Report night = nights.night(0);
        // Night 0 is turned into a manually generated night with a total sleep time of 2 × 3600 +
        // 20 × 60 = 8400 s. That is 2 h 20 min, under the three hours in the test's name.
        backend.addReport(night.toBuilder()
                .setMeta(night.getMeta().toBuilder().setGenerationMode(ReportOuterClass.GenerationMode.GENERATION_MODE_MANUAL))
                .setData(night.getData().toBuilder().setTst(com.google.protobuf.Duration.newBuilder().setSeconds(2 * 3600 + 20 * 60)))
                .build());
        HomeFragment home = ((MainActivity) openMain()).homeFragment;
        idleUntil("the summary shows", () -> home.summaryView.getVisibility() == View.VISIBLE);
        // The summary uses the home_fragment_text format filled with 2 hours and 20 minutes, so
        // the length is split into whole hours and the minutes left over.
        assertEquals(home.getString(R.string.home_fragment_text, 2, 20), home.summaryText.getText().toString());
    }

    @Test
    public void spaceCardIsNotOpenedInPrivacyMode() throws Exception {
        signIn("private-space@example.org", SleepNights.DEVICE);
        backend.setPrivacyMode(SleepNights.DEVICE, true);
        RuntimeEnvironment.getApplication().getSharedPreferences("XYUserSP", 0).edit()
                .putBoolean("should_show_sleepal_space_card", true).commit();
        MainActivity main = (MainActivity) openMain();
        HomeFragment home = main.homeFragment;
        // Waits until privacy mode has reached Home before clicking. A click made earlier could
        // still open the guide.
        idleUntil("privacy mode is seen", () -> home.binding.topCard.getVisibility() == View.VISIBLE);

        home.binding.getRoot().findViewById(R.id.card_view).performClick();
        assertEquals(home.getString(R.string.action_click_listener_text), ShadowToast.getTextOfLatestToast());
        idle();
        // The idle lets any pending start run first, so an empty result means no guide was started
        // at all.
        assertNull("no guide opens", shadowOf(main).getNextStartedActivity());
    }

    /** The screen draws a frame, as a phone does once it shows. */
    private static void draw(Activity activity) {
        // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height, so the
        // window must already be laid out.
        View decor = activity.getWindow().getDecorView();
        decor.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /** The cell of that day in the week the strip shows. */
    private static View dayCell(HomeFragment home, int dayOfMonth) {
        ViewPager2 pager = home.binding.pager;
        // Looks up the week page as the calendar test does. If that page is not bound, the holder
        // is null and the lookup throws.
        RecyclerView.ViewHolder week = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem());
        return cellWithText((ViewGroup) week.itemView, String.valueOf(dayOfMonth));
    }

    /** The list item (the child of a RecyclerView) that shows this day-of-month label. */
    private static View cellWithText(ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            // A match needs both the day_of_month id and the exact text. The method returns the
            // group holding that label, so the click lands on the whole day cell. The search is
            // depth-first, the first match in child order wins, and it returns null when no cell
            // matches.
            if (child instanceof TextView && child.getId() == R.id.day_of_month && ((TextView) child).getText().toString().equals(text)) {
                return root;
            }
            if (child instanceof ViewGroup) {
                View found = cellWithText((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger pulls the list down well past the refresh threshold and lets go. */
    private static void pullDown(View refreshView) throws InterruptedException {
        // Uses window coordinates, because the events go to the activity and are routed to the
        // view from there.
        int[] at = new int[2];
        refreshView.getLocationInWindow(at);
        float x = at[0] + refreshView.getWidth() / 2f;
        // The press starts 40 px below the view's top edge, at the middle of its width.
        float y = at[1] + 40;
        long down = SystemClock.uptimeMillis();
        Activity activity = (Activity) refreshView.getContext();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 16 ms apart each add 60 px, so the finger ends 600 px below the press. That is
        // meant to be well past the refresh threshold.
        for (int step = 1; step <= 10; step++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE, x, y + step * 60, 0));
        }
        // The lift comes at 200 ms at the last move's point. The idle then lets the refresh start.
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x, y + 600, 0));
        idle();
    }

    /** A finger touches the view at (x, y), in its own coordinates, and lifts. */
    private static void touch(View view, float x, float y) {
        long down = SystemClock.uptimeMillis();
        // The events go straight to the view, so x and y are in the view's own coordinates. The
        // lift comes 50 ms after the press at the same point, which reads as a tap, not a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
