/*
 * Drives the home screen of a sleep-report app: a swipeable week header for picking a day, a list
 * of report modules for the chosen date, and a status panel with five states for today's report.
 * Picking a day (from the header or a DateSelectedEvent) goes through setSelectedDate, which syncs
 * the header pages, then reaches bindReport, which decides whether the list gets the report or a
 * short-sleep summary instead. Two main-thread loops run alongside: a one-second tick while the
 * fragment is resumed and visible, and a two-second reload poll that keeps going until a non-null
 * report arrives. EventBus subscriptions, registered from onCreate until onDestroy, let other
 * screens clear chart highlights, change units or submit a sleep rating.
 */
package com.smarthome.main;

import app.ActivityHelper;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.test.oqc.ActionClickListener;
import app.callbacks.ActionSender;
import app.dispatch2.BackgroundTask;
import app.dispatch2.HomeClickListener;
import app.dispatch2.HomeFragmentCallbacks;
import app.dispatch2.HomeFragmentRunnable;
import app.dispatch2.HomeReportCallback;
import app.dispatch2.PropertyCallback;
import app.dispatch2.ReportDateCallback;
import app.dispatch2.StartTimeReportListener;
import app.dispatch2.WeekReportCallback;
import app.compat.AmbientPrefsHolder;
import app.breathing.ReportException;
import app.breathing.SleepEmotionReflector;
import app.breathing.WeekRowHolder;
import app.callback3.PrefStore;
import app.update.CalendarUtils;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2;
import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.event.ClearHomeHighlightsEvent;
import com.smarthome.event.DateSelectedEvent;
import com.smarthome.event.MembershipChangedEvent;
import com.smarthome.event.SleepEvaluationEvent;
import com.smarthome.event.UnitSystemChangedEvent;
import com.smarthome.home.SleepModuleAdapter;
import com.smarthome.home.SleepPostureView;
import com.smarthome.home.report.DayAdapter;
import com.smarthome.home.report.WeekPagerAdapter;
import com.smarthome.home.viewholder.SleepBreathingDisorderViewHolder;
import com.smarthome.home.viewholder.SleepEnvironmentViewHolder;
import com.smarthome.home.viewholder.SleepPostureViewHolder;
import com.smarthome.home.viewholder.SleepStageViewHolder;
import com.smarthome.spec.bean.GetPropertiesRequest;
import com.welvetra.sleepal.android.R;
import com.welvetra.sleepal.android.databinding.FragmentHomeBinding;
import com.welvetra.sleepal.android.databinding.ItemSleepPostureBinding;
import com.welvetra.sleepal.android.databinding.ItemSleepStageBinding;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends Fragment {
    public FragmentHomeBinding binding;
    public WeekPagerAdapter pagerAdapter;
    public ViewPager2 pager;
    /**
     * Captured once in onCreateView and compared with selectedDate to decide whether the status
     * panel applies and whether reload callbacks are told the selected day is today.
     */
    public Date today;

    public SleepModuleAdapter sleepAdapter;
    public boolean isRefreshed = false;
    public Date selectedDate;
    public Handler mainHandler;
    public HomeFragmentRunnable tickRunnable;
    public boolean isTicking = false;
    /**
     * Set back to true whenever ticking starts again, so the tick runnable can tell the first run
     * after a resume or unhide apart from later ones.
     */
    public boolean firstTick = true;

    public View panel;

    public View stateView1, stateView2, stateView3, stateView4;
    public TextView durationText;
    public android.widget.ImageView rotateIcon;
    public android.animation.ObjectAnimator rotateAnimator;
    /**
     * Which status panel state is shown: 0 hides the panel, and 1 to 4 each show one of stateView1
     * to stateView4. Only showStateView and bindReport change it.
     */
    public int viewState = 0;
    /**
     * Compared with the current time in setSelectedDate: state 2 resumes a report lookup only if
     * under two minutes have passed since this value.
     */
    public long lastPauseTime = 0L;

    public ReportOuterClass.Report report;
    public Handler reloadHandler;
    public HomeFragmentRunnable reloadRunnable;
    public boolean isReloadScheduled = false;
    /**
     * Delay between reload attempts in milliseconds, here 2000, used each time handleReportResult
     * re-posts reloadRunnable.
     */
    private static final long RELOAD_INTERVAL = 2 * 1000L;

    /**
     * Keys are report UUIDs; bindReport shows the spinner and marks the list as loading whenever
     * the bound report's UUID is present here.
     */
    public final java.util.HashMap pendingReports = new java.util.HashMap();
    public final java.util.HashMap reportCache = new java.util.HashMap();

    public View summaryView;
    public TextView summaryText;
    public View spinnerView;
    public android.widget.ImageView spinnerIcon;
    public android.animation.ObjectAnimator spinnerAnimator;
    public Handler spinnerHandler;
    public FrameLayout overlayView;
    /**
     * Membership state from the previous MembershipChangedEvent; it starts false, so the first
     * event reporting an active state counts as a change.
     */
    public boolean wasActive = false;
    /**
     * The day the view was created; fadeOutOnDateChange compares it with the current time to
     * notice when the calendar day has rolled over.
     */
    public Date initialDate;
    public android.graphics.Bitmap overlayBitmap;
    /**
     * Set while a report share is running (overlay up, list being captured), so a second share
     * click is ignored; cleared when the capture fails or the share is handed on (PostedTask 6).
     */
    public boolean pendingFlag = false;
    /**
     * UUID of the report whose spinner is showing; cleared once that report is bound again without
     * a pending entry.
     */
    public String shownUuid = null;



    /**
     * Wipes every entry in the private preferences file holding the manual end-of-sleep panel
     * state; it does nothing while the fragment is detached, since no Activity is available to
     * open the file.
     */
    public final void clearManualEndSleepState() {
        if (getActivity() == null) return;
        android.content.SharedPreferences sp = getActivity().getSharedPreferences("home_manual_end_sleep_component_state", android.content.Context.MODE_PRIVATE);
        sp.edit().clear().apply();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than in onCreateView, so subscriptions stay live for the whole
        // fragment lifetime and are paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }


    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // The int passed to HomeClickListener picks the action; the values 0 to 4 are shared with
        // the panel buttons further down.
        binding.avatarImage.setOnClickListener(new HomeClickListener(this, 2));
        binding.topCard.setOnClickListener(new HomeClickListener(this, 3));
        // Must run after binding is inflated, because it toggles views held by the binding.
        updateButtonVisibility();
        initialDate = CalendarUtils.now().getTime();
        binding.statusText.setText(d_2.i(initialDate));
        binding.bottomCard.setOnClickListener(new HomeClickListener(this, 4));

        android.util.DisplayMetrics dm = d_2.a.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // Splits the usable width into seven equal day cells. The integer division leaves a
        // remainder of up to six pixels, which is spread as margins below.
        int itemWidth = (screenWidth - com.bumptech.glide.e.c(26)) / 7;
        int totalDaysWidth = itemWidth * 7;
        int remain = screenWidth - totalDaysWidth;
        // The leftover pixels are split into a left margin of remain / 2 and a right margin taking
        // the rest. If e.c(26) returned 78 on a 1080-pixel screen: itemWidth = 1002 / 7 = 143,
        // total = 1001, remain = 79, left = 39, right = 40.
        int margin = remain / 2;

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.headerLayout.getLayoutParams();
        lp.leftMargin = margin;
        lp.rightMargin = screenWidth - margin - totalDaysWidth;

        // Measure a sample date label to size the week header
        TextView dateLabel = new TextView(requireContext());
        dateLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        dateLabel.setTextColor(requireContext().getResources().getColor(2131099821));
        dateLabel.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams dateLabelLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dateLabelLp.topMargin = com.bumptech.glide.e.c(10);
        dateLabel.setLayoutParams(dateLabelLp);

        // Measuring with UNSPECIFIED specs gives the label's natural height for 14sp text before
        // it is attached, so the header height is known ahead of layout.
        dateLabel.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                         View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int dateLabelHeight = dateLabel.getMeasuredHeight() + dateLabelLp.topMargin;

        // Header height is the label plus its top margin, a square day cell (itemWidth tall) and
        // e.c(20) of extra space.
        lp.height = dateLabelHeight + itemWidth + com.bumptech.glide.e.c(20);
        binding.headerLayout.setLayoutParams(lp);


        pager = binding.pager;
        // Keeps two pages on each side alive, so the neighbouring weeks that setSelectedDate
        // updates by adapter position usually have view holders.
        pager.setOffscreenPageLimit(2);

        today = CalendarUtils.now().getTime();
        // Runs before pagerAdapter exists, so only selectedDate, the weekday labels and the panel
        // check are applied here. binding must already be set, because the weekday switch reads
        // its views.
        setSelectedDate(today);

        pagerAdapter = new WeekPagerAdapter(requireActivity(), pager, today);
        pager.setAdapter(pagerAdapter);

        pagerAdapter.setOnDayClickListener(new ReportDateCallback(this));
        pagerAdapter.setOnWeekChangedListener(new WeekReportCallback(this));
        binding.refreshView.setRefreshCallback(new HomeFragmentCallbacks(this));

        Context context = requireContext();
        FragmentManager fragmentManager = getFragmentManager();
        // The adapter's flags and holder map are set directly instead of through a constructor.
        // viewHolders must be a non-null map, because the event handlers below iterate it.
        SleepModuleAdapter adapter = new SleepModuleAdapter();
        adapter.loading = false;
        adapter.hideEmotion = false;
        adapter.multiMode = false;
        adapter.isPartial = false;
        adapter.viewHolders = new HashMap<>();
        adapter.context = context;
        adapter.fragmentManager = fragmentManager;
        sleepAdapter = adapter;
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listView.setAdapter(sleepAdapter);
        // Keeps up to ten module rows cached off-screen, so their holders stay in viewHolders for
        // the highlight and unit events to reach.
        binding.listView.setItemViewCacheSize(10);
        sleepAdapter.setOnDataErrorClickListener(new HomeFragmentCallbacks(this));
        sleepAdapter.setOnShareReportClickListener(new HomeFragmentCallbacks(this));

        mainHandler = new Handler(Looper.getMainLooper());
        tickRunnable = new HomeFragmentRunnable(this, 2);

        View cardView = (View) binding.getRoot().findViewById(R.id.card_view);
        if(cardView != null){
            PrefStore store = AmbientPrefsHolder.ambientPrefs.prefs;
            // The card is shown only when a preference store exists and its flag is true; a
            // missing store hides it.
            if(store == null || !store.getBoolean("should_show_sleepal_space_card")) cardView.setVisibility(View.GONE);
            else{
                cardView.setVisibility(View.VISIBLE);
                cardView.setOnClickListener(new ActionClickListener(4, this, cardView));
            }
        }
        panel = (View) binding.getRoot().findViewById(R.id.panel);
        if(panel != null){
            stateView1 = (View) panel.findViewById(R.id.state_1);
            stateView2 = (View) panel.findViewById(R.id.state_2);
            stateView3 = (View) panel.findViewById(R.id.state_3);
            stateView4 = (View) panel.findViewById(R.id.state_4);
            durationText = (TextView) panel.findViewById(R.id.duration);
            rotateIcon = (ImageView) panel.findViewById(R.id.rotate_icon);
            // Buttons and the reload handler are wired only when all four state views exist. If
            // any is missing, reloadHandler stays null and showStateView returns early.
            if(stateView1 != null && stateView2 != null && stateView3 != null && stateView4 != null){
                View btn1 = (View) panel.findViewById(R.id.btn_1);
                if(btn1 != null) btn1.setOnClickListener(new HomeClickListener(this, 0));
                View btn2 = (View) panel.findViewById(R.id.btn_2);
                if(btn2 != null) btn2.setOnClickListener(new HomeClickListener(this, 1));
                reloadHandler = new Handler(Looper.getMainLooper());
                reloadRunnable = new HomeFragmentRunnable(this, 0);
            }
        }

        summaryView = (View) binding.getRoot().findViewById(R.id.summary_view);
        if(summaryView != null){
            summaryText = (TextView) summaryView.findViewById(R.id.summary_text);
        }
        spinnerView = (View) binding.getRoot().findViewById(R.id.spinner_view);
        if(spinnerView != null){
            spinnerIcon = (ImageView) spinnerView.findViewById(2131362754);
            spinnerHandler = new Handler(Looper.getMainLooper());
        }
        // Binds an empty report first; for the day the view was created this also asks the device
        // for properties through PropertyCallback.
        loadReport(null);
        ActivityHelper.applyInsets(binding.getRoot());
        return binding.getRoot();
    }

    /**
     * Starts the reload loop at most once: the flag blocks a second post until cancelReload clears
     * it. reloadHandler exists only when the panel and its four state views were found, so this
     * must only be called in that case.
     */
    public static void scheduleReload(HomeFragment fragment) {
        if (!fragment.isReloadScheduled) {
            fragment.isReloadScheduled = true;
            fragment.reloadHandler.post(fragment.reloadRunnable);
        }
    }

    /**
     * Callback end of the reload loop. A result that is not a refresh, or a refresh with no
     * report, re-posts the runnable after RELOAD_INTERVAL while the loop is still scheduled. A
     * non-null refresh report stops the loop.
     */
    public static void handleReportResult(HomeFragment fragment, ReportOuterClass.Report report, boolean isRefresh) {
        if (!isRefresh) {
            if (fragment.isReloadScheduled && fragment.reloadHandler != null) {
                fragment.reloadHandler.postDelayed(fragment.reloadRunnable, RELOAD_INTERVAL);
            }
            return;
        }
        if (report != null) {
            // Cancelled before binding, so the bind does not race a queued reload for the same
            // day.
            fragment.cancelReload();
            long totalSeconds = report.getData().getTst().getSeconds();
            boolean hasSleepMode = report.getMeta().getGenerationMode() == ReportOuterClass.GenerationMode.GENERATION_MODE_MANUAL;
            // Threshold is 3 * 3600 = 10800 seconds of total sleep, the same cut-off bindReport
            // uses for manual reports. All three branches hide the panel, bind the report and
            // clear the saved manual-end state.
            if (totalSeconds >= 3 * 3600) {
                fragment.showStateView(0);
                fragment.bindReport(report);
                fragment.clearManualEndSleepState();
            } else if (hasSleepMode) {
                fragment.showStateView(0);
                fragment.bindReport(report);
                fragment.clearManualEndSleepState();
            } else {
                fragment.showStateView(0);
                fragment.bindReport(report);
                fragment.clearManualEndSleepState();
            }
            return;
        }
        // No report yet: keep polling while a reload is scheduled
        if (fragment.isReloadScheduled && fragment.reloadHandler != null) {
            fragment.reloadHandler.postDelayed(fragment.reloadRunnable, RELOAD_INTERVAL);
        }
    }


    /**
     * Pull-to-refresh path: reloads the week's data for the selected day, and tells the callback
     * whether that day is today so it can take the panel-aware route. Without a selection or
     * adapter it only resets the refresh view's scroll.
     */
    public final void reloadDayData() {
        if (selectedDate != null && pagerAdapter != null) {
            boolean isToday = d_2.l(selectedDate, today);
            pagerAdapter.refreshWeekData(selectedDate, new HomeReportCallback(this, isToday));
        } else {
            binding.refreshView.scrollToTop();
        }
    }

    /**
     * Called by the tick runnable to re-arm itself one second later; once stopTicking clears
     * isTicking, the chain ends at the next run.
     */
    public final void scheduleNextTick() {
        if (isTicking) {
            if (mainHandler != null) {
                mainHandler.postDelayed(tickRunnable, 1000L);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Any share overlay left from before the pause is removed first, so it does not stay on
        // screen after returning.
        removeOverlayView();
        fadeOutOnDateChange();

        // Ticking starts only when the fragment is visible and not already ticking, so repeated
        // resumes never queue two runnables.
        if (!isHidden() && !isTicking) {
            isTicking = true;
            firstTick = true;
            mainHandler.post(tickRunnable);
        }
    }

    /**
     * Detects a day rollover while the screen was away: when the current time is no longer on the
     * same day as initialDate, the whole window fades to transparent over 500 ms before
     * HomeFragmentRunnable runs with code 3.
     */
    public final void fadeOutOnDateChange() {
        if (selectedDate == null) return;
        Date currentDate = CalendarUtils.now().getTime();
        if (d_2.l(initialDate, currentDate)) return;

        if (getActivity() != null) {
            getActivity().getWindow().getDecorView().animate()
                .alpha(0f)
                .setDuration(500)
                .withEndAction(new HomeFragmentRunnable(this, 3))
                .start();
        }
    }

    /**
     * Detaches the overlay from whatever ViewGroup holds it, then recycles its bitmap. Both
     * references are nulled so later calls are no-ops and the recycled bitmap is never drawn
     * again.
     */
    public final void removeOverlayView() {
        if (overlayView != null) {
            if (overlayView.getParent() instanceof ViewGroup) {
                ((ViewGroup) overlayView.getParent()).removeView(overlayView);
            }
            overlayView = null;
        }
        if (overlayBitmap != null) {
            overlayBitmap.recycle();
            overlayBitmap = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        stopTicking();
    }

    @Override
    public final void onDestroy() {
        // Stops both main-thread loops and any running rotations before unregistering, so no
        // queued runnable or animator touches the fragment afterwards.
        stopTicking();
        cancelReload();
        if(rotateAnimator != null && rotateAnimator.isRunning()){
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        if(rotateIcon != null) rotateIcon.setRotation(0f);
        if(spinnerAnimator != null && spinnerAnimator.isRunning()){
            spinnerAnimator.cancel();
            spinnerAnimator = null;
        }
        if(spinnerIcon != null) spinnerIcon.setRotation(0f);
        // Removing every callback also drops BackgroundTask notices still waiting their
        // three-second delay from showDelayedNotice.
        if(spinnerHandler != null) spinnerHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            stopTicking();
        } else if (isResumed() && !isTicking) {
            isTicking = true;
            firstTick = true;
            mainHandler.post(tickRunnable);
        }
    }

    /**
     * Idempotent: the flag check makes repeated calls from onPause, onHiddenChanged and onDestroy
     * safe.
     */
    public final void stopTicking() {
        if (isTicking) {
            isTicking = false;
            if (mainHandler != null) {
                mainHandler.removeCallbacks(tickRunnable);
            }
        }
    }

    /**
     * Clearing the flag lets the next scheduleReload start a fresh loop, and makes
     * handleReportResult skip its re-post.
     */
    public final void cancelReload() {
        if (isReloadScheduled) {
            isReloadScheduled = false;
            if (reloadHandler != null) {
                reloadHandler.removeCallbacks(reloadRunnable);
            }
        }
    }

    public boolean showDefaultButton = false;

    /**
     * Exactly one of the top card and the avatar is visible at any time, chosen by
     * showDefaultButton.
     */
    public final void updateButtonVisibility() {
        if (showDefaultButton) {
            binding.topCard.setVisibility(View.VISIBLE);
            binding.avatarImage.setVisibility(View.GONE);
        } else {
            binding.topCard.setVisibility(View.GONE);
            binding.avatarImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Central place for changing the day. It updates the pager's week rows, the weekday labels and
     * the status panel, in that order.
     */
    public final void setSelectedDate(Date date) {
        selectedDate = date;
        if (pagerAdapter != null) {
            pagerAdapter.selectedDate = date;
            
            ViewPager2 vp = pagerAdapter.viewPager;
            int current = vp.getCurrentItem();
            
            // Only the current page and its neighbours are checked; other weeks pick up
            // pagerAdapter.selectedDate when they are next bound.
            for (int i = current - 1; i <= current + 1; i++) {
                if (i >= 0 && i < pagerAdapter.getItemCount()) {
                    // ViewPager2 holds its pages in an internal RecyclerView as its first child,
                    // which is how holders are looked up by page position.
                    RecyclerView recyclerView = (RecyclerView) vp.getChildAt(0);
                    if (recyclerView != null) {
                        WeekRowHolder holder = (WeekRowHolder) recyclerView.findViewHolderForAdapterPosition(i);
                        if (holder != null) {
                            DayAdapter adapter = holder.dayAdapter;
                            // Rebinds a week's day list only when its stored date is unset or
                            // falls on a different day, avoiding needless full rebinds.
                            if (adapter != null && (adapter.selectedDate == null || !d_2.l(adapter.selectedDate, date))) {
                                adapter.selectedDate = date;
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
        // Stays -1 when no date is selected; no case then matches, and the labels keep their
        // previous colours.
        int dayOfWeek = -1;

        if (selectedDate != null) {
            Calendar cal = CalendarUtils.now();
            cal.setTime(selectedDate);
            dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        }

        // Highlight the label of the selected weekday
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                a_2.B(this, 2131099799, binding.dateText);
                a_2.B(this, 2131099799, binding.detailText);
                a_2.B(this, 2131099799, binding.footerText);
                a_2.B(this, 2131099799, binding.hintText);
                a_2.B(this, 2131099799, binding.titleText);
                a_2.B(this, 2131099799, binding.scoreText);
                a_2.B(this, 2131100577, binding.durationText);
                break;
            case Calendar.MONDAY:
                a_2.B(this, 2131100577, binding.dateText);
                a_2.B(this, 2131099799, binding.detailText);
                a_2.B(this, 2131099799, binding.footerText);
                a_2.B(this, 2131099799, binding.hintText);
                a_2.B(this, 2131099799, binding.titleText);
                a_2.B(this, 2131099799, binding.scoreText);
                a_2.B(this, 2131099799, binding.durationText);
                break;
            case Calendar.TUESDAY:
                a_2.B(this, 2131099799, binding.dateText);
                a_2.B(this, 2131100577, binding.detailText);
                a_2.B(this, 2131099799, binding.footerText);
                a_2.B(this, 2131099799, binding.hintText);
                a_2.B(this, 2131099799, binding.titleText);
                a_2.B(this, 2131099799, binding.scoreText);
                a_2.B(this, 2131099799, binding.durationText);
                break;
            case Calendar.WEDNESDAY:
                a_2.B(this, 2131099799, binding.dateText);
                a_2.B(this, 2131099799, binding.detailText);
                a_2.B(this, 2131100577, binding.footerText);
                a_2.B(this, 2131099799, binding.hintText);
                a_2.B(this, 2131099799, binding.titleText);
                a_2.B(this, 2131099799, binding.scoreText);
                a_2.B(this, 2131099799, binding.durationText);
                break;
            case Calendar.THURSDAY:
                a_2.B(this, 2131099799, binding.dateText);
                a_2.B(this, 2131099799, binding.detailText);
                a_2.B(this, 2131099799, binding.footerText);
                a_2.B(this, 2131100577, binding.hintText);
                a_2.B(this, 2131099799, binding.titleText);
                a_2.B(this, 2131099799, binding.scoreText);
                a_2.B(this, 2131099799, binding.durationText);
                break;
            case Calendar.FRIDAY:
                a_2.B(this, 2131099799, binding.dateText);
                a_2.B(this, 2131099799, binding.detailText);
                a_2.B(this, 2131099799, binding.footerText);
                a_2.B(this, 2131099799, binding.hintText);
                a_2.B(this, 2131100577, binding.titleText);
                a_2.B(this, 2131099799, binding.scoreText);
                a_2.B(this, 2131099799, binding.durationText);
                break;
            case Calendar.SATURDAY:
                a_2.B(this, 2131099799, binding.dateText);
                a_2.B(this, 2131099799, binding.detailText);
                a_2.B(this, 2131099799, binding.footerText);
                a_2.B(this, 2131099799, binding.hintText);
                a_2.B(this, 2131099799, binding.titleText);
                a_2.B(this, 2131100577, binding.scoreText);
                a_2.B(this, 2131099799, binding.durationText);
                break;
        }

        // The panel applies only to today. On another day it is hidden if a state was set, while
        // viewState itself is kept so returning to today can restore it.
        if(!d_2.l(selectedDate, today)){
            if(panel != null && viewState != 0) panel.setVisibility(View.GONE);
        }else if(viewState == 2){
            // With state 2 the report lookup is resumed only if under two minutes have passed
            // since lastPauseTime; for example, 90000 ms elapsed re-queries with that elapsed
            // value, while 150000 ms goes straight to state 4.
            long elapsed = System.currentTimeMillis() - lastPauseTime;
            if(elapsed < 2 * 60 * 1000){
                pagerAdapter.refreshWeekData(selectedDate, new StartTimeReportListener(this, elapsed));
            } else {
                showStateView(4);
            }
        }else if(viewState == 3) showStateView(3);
        else if(viewState == 4) showStateView(4);
        else if(viewState == 1) showStateView(1);
    }

    /**
     * Shows exactly one of the four state views, or none for state 0, and records the state. Any
     * running rotation is stopped and the icon reset first, so leaving state 2 never leaves a
     * spinning icon behind.
     */
    public final void showStateView(int state) {
        if(panel == null || stateView1 == null || stateView2 == null || stateView3 == null || stateView4 == null) return;
        viewState = state;
        if(rotateAnimator != null && rotateAnimator.isRunning()){
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        if(rotateIcon != null) rotateIcon.setRotation(0f);
        stateView1.setVisibility(View.GONE);
        stateView2.setVisibility(View.GONE);
        stateView3.setVisibility(View.GONE);
        stateView4.setVisibility(View.GONE);
        switch(state){
            case 0:
                panel.setVisibility(View.GONE);
                break;
            case 1:
                panel.setVisibility(View.VISIBLE);
                stateView1.setVisibility(View.VISIBLE);
                break;
            case 2:
                panel.setVisibility(View.VISIBLE);
                stateView2.setVisibility(View.VISIBLE);
                if(rotateIcon != null){
                    if(rotateAnimator != null) rotateAnimator.cancel();
                    // One full turn every 1500 ms at a constant speed, repeating until the next
                    // showStateView call or onDestroy cancels it.
                    rotateAnimator = android.animation.ObjectAnimator.ofFloat(rotateIcon, "rotation", 0f, 360f);
                    rotateAnimator.setDuration(1500);
                    rotateAnimator.setInterpolator(new android.view.animation.LinearInterpolator());
                    rotateAnimator.setRepeatCount(android.animation.ObjectAnimator.INFINITE);
                    rotateAnimator.start();
                }
                break;
            case 3:
                panel.setVisibility(View.VISIBLE);
                stateView3.setVisibility(View.VISIBLE);
                if(durationText != null && report != null && report.getData() != null && report.getData().getTst() != null){
                    long seconds = report.getData().getTst().getSeconds();
                    // Splits total sleep seconds into whole hours and leftover minutes; for
                    // example, 27000 seconds gives 7 and 30. A value of zero uses a separate
                    // string instead of the formatted one.
                    int hours = (int)(seconds / 3600);
                    int minutes = (int)((seconds % 3600) / 60);
                    String sleepTimeStr = seconds == 0
                        ? getString(2131952394)
                        : String.format(getString(2131952152), hours, minutes);
                    durationText.setText(sleepTimeStr);
                }
                break;
            case 4:
                panel.setVisibility(View.VISIBLE);
                stateView4.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * Binds the report, then, for the day the view was created, either hides a visible panel once
     * a report exists, or with no report and no panel state 2 to 4 sends a property request whose
     * answer arrives in PropertyCallback.
     */
    public final void loadReport(ReportOuterClass.Report r) {
        bindReport(r);
        if(d_2.l(selectedDate, initialDate)){
            if (r != null && panel.getVisibility() == View.VISIBLE) {
                showStateView(0);
                clearManualEndSleepState();
            } else if (r == null && viewState != 2 && viewState != 3 && viewState != 4) {
                ArrayList params = new ArrayList();
                params.add(new GetPropertiesRequest.Param(
                        com.bumptech.glide.e.d,
                        10,
                        5));
                ActionSender.getProperties(params, new PropertyCallback(this));
            }
        }
    }

    /**
     * Decides what the list shows. A manual report with under 10800 seconds of sleep counts as too
     * short: the list gets null, and the summary view shows the duration instead.
     */
    public final void bindReport(ReportOuterClass.Report r) {
        boolean isNoSleep;
        report = r;
        if (r == null || r.getData() == null
            || r.getData().getTst() == null) {
            isNoSleep = false;
        } else {
            long tst = r.getData().getTst().getSeconds();
            boolean isManualMode = r.getMeta().getGenerationMode()
                == ReportOuterClass.GenerationMode.GENERATION_MODE_MANUAL;
            // Example: 7200 seconds in manual mode makes isNoSleep true, so the summary shows 2
            // hours 0 minutes; the same 7200 seconds from a non-manual report goes to the list
            // unchanged.
            isNoSleep = tst < 10800 && isManualMode;
        }
        sleepAdapter.setReport(isNoSleep ? null : r, selectedDate);
        
        if(summaryView != null){
            boolean isToday = d_2.l(selectedDate, today);
            if(isNoSleep && r != null && r.getData() != null && r.getData().getTst() != null){
                long seconds = r.getData().getTst().getSeconds();
                int hours = (int)(seconds / 3600);
                int minutes = (int)((seconds % 3600) / 60);
                if(summaryText != null){
                    String summaryTxt = seconds == 0
                        ? getString(2131952394)
                        : String.format(getString(2131952152), hours, minutes);
                    summaryText.setText(summaryTxt);
                }
                summaryView.setVisibility(View.VISIBLE);
                // On today, the short-sleep summary takes the panel's place. State 3 is reset so
                // setSelectedDate does not bring that panel back.
                if(isToday && panel != null){
                    panel.setVisibility(View.GONE);
                    if(viewState == 3) viewState = 0;
                }
            } else {
                summaryView.setVisibility(View.GONE);
            }
        }
        
        // Spinner and loading state follow whether the bound report's UUID is still pending, so
        // re-binding the same report after it leaves pendingReports hides the spinner.
        if(this.report != null && this.report.getMeta() != null){
            String uuid = this.report.getMeta().getUuid();
            if(pendingReports.containsKey(uuid)){
                shownUuid = uuid;
                showSpinner();
                sleepAdapter.postLoadingChange(true);
            } else {
                if(uuid.equals(shownUuid)) shownUuid = null;
                hideSpinner();
                sleepAdapter.postLoadingChange(false);
            }
        } else {
            hideSpinner();
            sleepAdapter.postLoadingChange(false);
        }
    }

    /**
     * Restarts the spinner from zero on each call, cancelling any previous animator so only one
     * runs.
     */
    public final void showSpinner() {
        if(spinnerView != null){
            spinnerView.setVisibility(View.VISIBLE);
            if(spinnerIcon != null){
                if(spinnerAnimator != null) spinnerAnimator.cancel();
                spinnerAnimator = android.animation.ObjectAnimator.ofFloat(spinnerIcon, "rotation", 0f, 360f);
                spinnerAnimator.setDuration(1500);
                spinnerAnimator.setInterpolator(new android.view.animation.LinearInterpolator());
                spinnerAnimator.setRepeatCount(android.animation.ObjectAnimator.INFINITE);
                spinnerAnimator.start();
            }
        }
    }

    /**
     * Also resets the icon's angle, so the next showSpinner starts from an upright icon.
     */
    public final void hideSpinner() {
        if(spinnerView != null){
            spinnerView.setVisibility(View.GONE);
            if(spinnerAnimator != null && spinnerAnimator.isRunning()){
                spinnerAnimator.cancel();
                spinnerAnimator = null;
            }
            if(spinnerIcon != null) spinnerIcon.setRotation(0f);
        }
    }

    /**
     * Posts a BackgroundTask for the given uuid and reason three seconds later on the spinner
     * handler; onDestroy removes it if it has not run yet.
     */
    public final void showDelayedNotice(String uuid, String reason) {
        if(spinnerHandler != null){
            spinnerHandler.postDelayed(new BackgroundTask(this, uuid, reason), 3000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearHomeHighlightsEvent(ClearHomeHighlightsEvent event) {
        // Walks every cached module holder and resets selection state in the charts that keep one;
        // the breathing holder is skipped on purpose.
        SleepModuleAdapter adapter = sleepAdapter;
        if (adapter != null) {
            java.util.Map<Integer, RecyclerView.ViewHolder> holders = adapter.viewHolders;
            for (RecyclerView.ViewHolder holder : holders.values()) {
                if (holder instanceof SleepBreathingDisorderViewHolder) {
                    // no highlight to clear
                } else if (holder instanceof SleepStageViewHolder) {
                    ItemSleepStageBinding stageBinding = ((SleepStageViewHolder) holder).binding;
                    if (stageBinding != null) {
                        stageBinding.sleepStageView.clearSelection();
                    }
                } else if (holder instanceof SleepPostureViewHolder) {
                    ItemSleepPostureBinding postureBinding = ((SleepPostureViewHolder) holder).binding;
                    if (postureBinding != null) {
                        SleepPostureView view = postureBinding.postureView;
                        // cursorX -1 together with a null posture means no touch is in progress.
                        view.isTouchActive = false;
                        view.cursorX = -1.0F;
                        view.selectedPosture = null;
                        View tooltip = view.tooltipView;
                        if (tooltip != null) {
                            tooltip.setVisibility(View.GONE);
                        }
                        // Redraws so the cleared cursor and selection disappear at once rather
                        // than on the next touch.
                        view.invalidate();
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateSelectedEvent(DateSelectedEvent event) {
        // The pager is scrolled after setSelectedDate, so the target week's rows already carry the
        // new date when they come into view.
        setSelectedDate(event.getSelectedDate());
        Date targetDate = selectedDate;
        if (pagerAdapter != null) {
            pagerAdapter.scrollToDate(targetDate);
        }
        binding.statusText.setText(d_2.i(selectedDate));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMembershipChanged(MembershipChangedEvent event) {
        boolean isNowValid = event.state.isActive();
        
        // Refreshes only on a change from inactive to active, and only while a day is selected and
        // the fragment is attached. Repeated active events do nothing, because wasActive is
        // already true.
        if (isNowValid && !wasActive && selectedDate != null && pagerAdapter != null && getActivity() != null) {
            pagerAdapter.refreshWeekData(selectedDate, new androidx.camera.core.impl.d_2(this, 12));
        }
        wasActive = isNowValid;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnitSystemChangedEvent(UnitSystemChangedEvent event) {
        SleepModuleAdapter adapter = sleepAdapter;
        if (adapter != null) {
            java.util.Map<Integer, RecyclerView.ViewHolder> holders = adapter.viewHolders;
            // Only the environment module shows unit-dependent values, so the first matching
            // holder is re-bound with the adapter's current report and the loop stops.
            for (java.util.Map.Entry<Integer, RecyclerView.ViewHolder> entry : holders.entrySet()) {
                if (entry.getValue() instanceof SleepEnvironmentViewHolder) {
                    ((SleepEnvironmentViewHolder) entry.getValue()).bindReport(adapter.report);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSleepEvaluationEvent(SleepEvaluationEvent event) {
        try {
            // Stores the rating as the ordinal of its level in the report's metadata. A
            // ReportException's message is passed to t0_2.j with Toast.LENGTH_SHORT.
            SleepEmotionReflector.setSleepEmotion(report.getMeta(), event.sleepEvaluationLevel.ordinal());
        } catch (ReportException e) {
            t0_2.j(Toast.LENGTH_SHORT, e.getMessage());
        }
        // Re-sets the report on the adapter even when storing failed, so the list redraws from the
        // current report either way.
        sleepAdapter.setReport(report, selectedDate);
    }

}
