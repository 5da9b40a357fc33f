/*
 * Pages a ViewPager2 through weeks counted from minCalendar, each page being a row of seven day
 * cells drawn by a DayAdapter. Week reports are requested from SleepService over a one-week range
 * in seconds, turned into seven DayReports by buildWeekReports and kept in weekCache by page
 * position, while loadingFlags prevents duplicate requests. scrollToDate maps a date to its page,
 * hands over an already cached report for that day, prefetches two weeks on each side and posts
 * the page change. refreshWeekData drops one week and fetches it again, and syncReports forwards a
 * week's reports to a background task when sync and membership allow it.
 */
package com.smarthome.home.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.o_2;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.b_2;

import app.compat.AmbientPrefsHolder;
import app.compat.ReportUtils;
import app.dispatch2.ReportDateCallback;
import app.membership.MembershipManager;
import app.sleep.DispatchRunnable;
import app.update.CalendarUtils;

import com.bumptech.glide.d_2;
import com.google.gson.Gson;
import com.smarthome.health.BackgroundExecutor;
import com.smarthome.health.HealthConnectSync;
import com.smarthome.net.api.SleepService;
import com.smarthome.net.mix.SmartHomeCall;
import com.welvetra.recall.android.R;

import app.breathing.DayReport;
import app.breathing.ReportDeliveryTask;
import app.breathing.ReportFetchCallback;
import app.breathing.ReportResultListener;
import app.breathing.ReportDateListener;
import app.breathing.WeekReportListener;
import app.breathing.WeekPageUpdater;
import app.breathing.WeekReportCallback;
import app.breathing.WeekRowHolder;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import app.network.ServiceLocator;

import retrofit2.Response;

public class WeekPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final FragmentActivity activity;
    public final ViewPager2 viewPager;
    /**
     * Set to midnight in the constructor; page 0 is the week containing this instant, and every
     * position counts whole weeks from it.
     */
    public final Calendar minCalendar;
    /**
     * Upper end of the page range; getItemCount measures up to it.
     */
    public final Calendar maxCalendar;
    public final Date initialDate;

    public WeekReportListener weekChangedListener;

    /**
     * Seven-day lists keyed by page position. A missing entry means the week was never fetched or
     * was removed by refreshWeekData, and prefetchWeeks fetches it again.
     */
    public final SparseArray<List<DayReport>> weekCache = new SparseArray<List<DayReport>>();
    /**
     * True while a request for that position is pending, so prefetchWeeks does not send a second
     * one.
     */
    public final SparseArray<Boolean> loadingFlags = new SparseArray<Boolean>();
    public ReportDateListener dayClickListener;
    /**
     * Pushed into each row's DayAdapter when the row is bound, and compared in buildWeekReports to
     * choose which day's report to deliver.
     */
    public Date selectedDate;

    public WeekPagerAdapter(FragmentActivity activity, ViewPager2 viewPager, Date initialDate) {
        this.activity = activity;
        this.viewPager = viewPager;

        minCalendar = CalendarUtils.newCalendar();
        minCalendar.set(Calendar.YEAR, 2023);
        minCalendar.set(Calendar.MONTH, Calendar.JANUARY);
        minCalendar.set(Calendar.DAY_OF_MONTH, 2);
        minCalendar.set(Calendar.HOUR_OF_DAY, 0);
        minCalendar.set(Calendar.MINUTE, 0);
        minCalendar.set(Calendar.SECOND, 0);
        minCalendar.set(Calendar.MILLISECOND, 0);

        maxCalendar = CalendarUtils.newCalendar();

        viewPager.registerOnPageChangeCallback(new b_2(this, 1));

        this.initialDate = initialDate;
        this.selectedDate = initialDate;

        // Runs last because it reads minCalendar and viewPager; at this point the cache is empty
        // and dayClickListener is unset, so it only starts the prefetch and posts the page change.
        scrollToDate(initialDate);
    }


    public final Date getWeekStartDate(int position) {
        Calendar cal = CalendarUtils.newCalendar();
        cal.setTime(minCalendar.getTime());
        // Adds whole weeks to the start, then moves to the Monday of the resulting week; Calendar
        // resolves DAY_OF_WEEK within the current week, so which Monday that is follows the
        // calendar's first-day-of-week setting.
        cal.add(Calendar.WEEK_OF_YEAR, position);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    @Override
    public final int getItemCount() {
        // Each side adds its own zone and daylight offsets so the gap is measured in local
        // wall-clock time; across a spring-forward change, exactly seven local days are only 167
        // real hours, which would otherwise divide down to 0 weeks instead of 1.
        long diff = maxCalendar.getTimeInMillis() + maxCalendar.get(Calendar.ZONE_OFFSET) + maxCalendar.get(Calendar.DST_OFFSET)
                - minCalendar.getTimeInMillis() - minCalendar.get(Calendar.ZONE_OFFSET) - minCalendar.get(Calendar.DST_OFFSET);
        // The +1 adds the partial week that holds maxCalendar: a span of 10 days gives 1 full week
        // and therefore 2 pages.
        return (int) (diff / (7L * 24 * 3600 * 1000)) + 1;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.item_week_row, parent, false);
        return new WeekRowHolder(this, view);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WeekRowHolder rowViewHolder = (WeekRowHolder) holder;
        List<DayReport> days = this.weekCache.get(position);

        boolean isLoading = this.loadingFlags.get(position, false);

        if (rowViewHolder.dayAdapter != null) {
            // The selection is copied into the row adapter only when it differs, and only then is
            // the row redrawn.
            if (rowViewHolder.dayAdapter.selectedDate == null ||
                    !d_2.l(rowViewHolder.dayAdapter.selectedDate, this.selectedDate)) {
                rowViewHolder.dayAdapter.selectedDate = this.selectedDate;
                rowViewHolder.dayAdapter.notifyDataSetChanged();
            }
        }

        rowViewHolder.dayAdapter.setOnDayClickListener(new androidx.camera.core.impl.d_2(rowViewHolder, 11));

        DayAdapter adapter = rowViewHolder.dayAdapter;
        // The row's items are replaced from the cache; an uncached week leaves the list empty, so
        // all seven cells draw as placeholders until the data is bound.
        adapter.items.clear();
        if (days != null) {
            adapter.items.addAll(days);
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnDayClickListener(ReportDateListener listener) {
        this.dayClickListener = listener;
    }

    public void setOnWeekChangedListener(WeekReportListener listener) {
        this.weekChangedListener = listener;
    }

    public final void scrollToDate(Date date) {
        Calendar dateCal = CalendarUtils.newCalendar();
        dateCal.setTime(date);
        // Uses the same local-time week count as getItemCount, taken from the date itself rather
        // than its week start, so any moment in a week maps to that week's position.
        long weekDiff = (dateCal.getTimeInMillis() + dateCal.get(Calendar.ZONE_OFFSET) + dateCal.get(Calendar.DST_OFFSET)
                - minCalendar.getTimeInMillis() - minCalendar.get(Calendar.ZONE_OFFSET) - minCalendar.get(Calendar.DST_OFFSET)) / (7L * 24 * 3600 * 1000);
        int targetPos = (int) weekDiff;

        List<DayReport> days = weekCache.get(targetPos);
        // If the week is already cached, the report for the matching day goes straight to
        // dayClickListener, and only the first match is delivered.
        if (days != null) {
            for (int i = 0; i < days.size(); i++) {
                if (d_2.l(days.get(i).date, date)) {
                    if (dayClickListener != null) {
                        dayClickListener.onReportLoaded(days.get(i).report, date);
                    }
                    break;
                }
            }
        }

        prefetchWeeks(targetPos);
        // The page switch is posted to the pager's queue, so it runs on the UI thread after the
        // current code returns instead of during it.
        viewPager.post(new WeekPageUpdater(this, weekDiff, date));
    }

    // Requests the reports of the weeks up to two pages around the given one that are neither cached nor loading.
    public final void prefetchWeeks(int currentPosition) {
        // The window covers five positions, and those below 0 are skipped; position 1, for
        // example, checks 0 to 3.
        int startPos = currentPosition -2;
        int endPos = currentPosition + 2;

        for (int i = startPos; i <= endPos; i++) {
            if (i < 0) continue;
            if (weekCache.get(i) != null) continue;
            if (this.loadingFlags.get(i, false)) continue;
            // The week is marked as loading before the request is queued, so a second call made
            // before the response arrives skips it.
            this.loadingFlags.put(i, true);
            Date weekStart = getWeekStartDate(i);
            String.format("1 position, pageIndex, viewPager.getCurrentItem(): %d, %d, %d", i, i - this.viewPager.getCurrentItem(), this.viewPager.getCurrentItem());

            Calendar calendar = CalendarUtils.toCalendar(weekStart);
            d_2.p(calendar);
            Calendar sundayCal = (Calendar) calendar.clone();
            // The queried range runs from the normalised week start to exactly one week later,
            // both converted to whole seconds.
            sundayCal.add(Calendar.WEEK_OF_YEAR, 1);

            long startTimeStamp = (calendar.getTimeInMillis()/1000);
            long endTimeStamp = (sundayCal.getTimeInMillis()/1000);

            SleepService api = ServiceLocator.getInstance().create(SleepService.class);
            api.getSleepReport(
                    AmbientPrefsHolder.ambientPrefs.getUid(),
                    AmbientPrefsHolder.ambientPrefs.getDeviceId(),
                    4,
                    startTimeStamp,
                    endTimeStamp
            ).enqueue(new WeekReportCallback(this, i));
        }
    }

    public final void refreshWeekData(Date weekDateInAnyDay, ReportResultListener listener) {
        Calendar c = CalendarUtils.toCalendar(weekDateInAnyDay);
        long diff  = c.getTimeInMillis() + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)
                - minCalendar.getTimeInMillis() - minCalendar.get(Calendar.ZONE_OFFSET) - minCalendar.get(Calendar.DST_OFFSET);
        // Any day in a week maps to that week's position, using the same local-time count as
        // scrollToDate.
        int position = (int)(diff / (7L * 24 * 3600 * 1000));

        Calendar startCal = CalendarUtils.toCalendar(getWeekStartDate(position));
        d_2.p(startCal);
        Calendar endCal = (Calendar) startCal.clone();
        endCal.add(Calendar.WEEK_OF_YEAR, 1);

        Date startDate = startCal.getTime();
        Date endDate = endCal.getTime();
        long startSec = startDate.getTime() / 1000L;
        long endSec = endDate.getTime() / 1000L;

        // The current list is handed to the callback while its cache entry is removed, so a rebind
        // before the response sees the week as uncached.
        List<DayReport> oldCache = this.weekCache.get(position);

        this.weekCache.remove(position);
        this.loadingFlags.put(position, false);

        SleepService api = ServiceLocator.getInstance().create(SleepService.class);
        api.getSleepReport(
                AmbientPrefsHolder.ambientPrefs.getUid(),
                AmbientPrefsHolder.ambientPrefs.getDeviceId(),
                4,
                (long) startSec,
                (long) endSec
        ).enqueue(new ReportFetchCallback(this, position, oldCache, weekDateInAnyDay, listener));
    }

    private static void notifyEmptyResult(ReportResultListener listener) {
        listener.onReportResult(null, false);
    }

    /**
     * Skips null days and days without a report while keeping the order of the rest; a week of
     * placeholders yields an empty list.
     */
    public static ArrayList<ReportOuterClass.Report> extractReports(ArrayList<DayReport> dayItems) {
        ArrayList<ReportOuterClass.Report> out = new ArrayList<ReportOuterClass.Report>();
        for (DayReport item : dayItems) {
            if (item == null || item.report == null) {
                continue;
            }
            out.add(item.report);
        }
        return out;
    }

    public static void syncReports(WeekPagerAdapter adapter, ArrayList<DayReport> dayItems) {
        Context context = adapter.activity;
        // Three gates apply in order: sync must be enabled in HealthConnectSync's prefs, the
        // membership must be active, and at least one report must exist. An inactive membership
        // also switches sync off and asks MembershipManager to refresh.
        if (!HealthConnectSync.getSyncPrefs(context).getBoolean("sync_enabled", false)) {
            return;
        }
        if (!MembershipManager.instance.currentState().isActive()) {
            HealthConnectSync.setSyncEnabled(context, false);
            MembershipManager.instance.refreshIfNeeded();
            return;
        }
        ArrayList<ReportOuterClass.Report> reports = extractReports(dayItems);
        if (reports.isEmpty()) {
            return;
        }
        // The background task receives only the extracted reports and the application context, not
        // the activity.
        BackgroundExecutor.executor.execute(new o_2(17, reports, context.getApplicationContext()));
    }

    public static void handleSyncError(WeekPagerAdapter adapter, Response response, int pos) {
        adapter.activity.getString(2131951980, new Object[] { response.code() });
        if (response.errorBody() != null) {
            try {
                String errorJson = response.errorBody().string();
                new Gson().fromJson(errorJson, SmartHomeCall.ErrorResponse.class).getMessage();
            } catch (IOException e) {
                adapter.activity.getString(2131951985, new Object[] { e.getMessage() });
            }
        } else {
            adapter.activity.getString(2131951980, new Object[] { response.code() });
        }
        // Only a failure for the page currently shown runs the UI-thread runnable; failures for
        // prefetched neighbours stop here.
        if (pos == adapter.viewPager.getCurrentItem()) {
            adapter.activity.runOnUiThread(new DispatchRunnable(adapter, 12));
        }
    }

    /**
     * Always returns seven DayReports, one per day from the page's week start; days without a usable
     * report get an invalid placeholder with score and efficiency 0.
     */
    public static ArrayList<DayReport> buildWeekReports(WeekPagerAdapter adapter, ReportOuterClass.Reports reports, int position) {
        ArrayList<DayReport> result = new ArrayList<DayReport>();
        Date weekStart = adapter.getWeekStartDate(position);
        // Insertion order keeps the seven days in calendar order from the week start. Each key is
        // normalised with d_2.p in the same way as report dates below, so the same day always
        // gives the same key.
        LinkedHashMap<Date, ReportOuterClass.Report> dateReportMap = new LinkedHashMap<>();
        Calendar cal = CalendarUtils.toCalendar(weekStart);
        d_2.p(cal);
        for (int i = 0; i < 7; i++) {
            dateReportMap.put(cal.getTime(), null);
            cal.add(Calendar.DATE, 1);
        }
        // A null or empty report list turns the whole week into placeholders.
        boolean hasValidReports = (reports != null && reports.getReportsList() != null && !reports.getReportsList().isEmpty());

        if (!hasValidReports) {
            for (Date date : dateReportMap.keySet()) {
                String morningReport = adapter.activity.getString(2131952796);
                result.add(new DayReport(date, 0, 0, null, false));
            }
            return result;
        }
        for (ReportOuterClass.Report report : reports.getReportsList()) {
            if (report.getMeta() == null || report.getData() == null || report.getData().getSoff() == null) {
                continue;
            }
            // Each report is filed under the day of its soff time, which is converted from seconds
            // to milliseconds and normalised with d_2.p. A report whose day is not one of the
            // seven keys is dropped.
            long soffMs = report.getData().getSoff().getSeconds() * 1000L;
            Calendar repCal = CalendarUtils.newCalendar();
            repCal.setTimeInMillis(soffMs);
            d_2.p(repCal);
            Date repDate = repCal.getTime();
            if (dateReportMap.containsKey(repDate)) {
                ReportOuterClass.Report existing = dateReportMap.get(repDate);
                // When several reports fall on the same day, ReportUtils.shouldReplace decides
                // which one stays; for the first report, existing is still null.
                if (ReportUtils.shouldReplace(existing, report)) {
                    dateReportMap.put(repDate, report);
                }
            }
        }
        // The first loop left cal seven days past the start, so it is reset before the second
        // pass.
        cal.setTime(weekStart);
        d_2.p(cal);
        for (int i = 0; i < 7; i++) {
            Date day = cal.getTime();
            ReportOuterClass.Report r = dateReportMap.get(day);
            if (r == null || r.getData() == null) {
                String noReport = adapter.activity.getString(2131952796);
                result.add(new DayReport(day, 0, 0, null, false));
            } else {
                boolean isShort = false;
                if (r.getData().getTst() != null) {
                    long totalSleepSec  = r.getData().getTst().getSeconds();
                    boolean manual = r.getMeta() != null &&
                            r.getMeta().getGenerationMode() == ReportOuterClass.GenerationMode.GENERATION_MODE_MANUAL;
                    // Only a manual report with less than 3 × 3600 = 10800 seconds of total sleep
                    // counts as short. For example, 9000 seconds from a manual report is marked
                    // invalid, while 9000 seconds from an automatic one stays valid. The report
                    // and its scores are kept either way.
                    if (totalSleepSec < 3 * 3600 && manual) {
                        isShort = true;
                    }
                }
                String str = adapter.activity.getString(2131952798);
                int sleepScore = r.getData().getSleepScore();
                double efficiencyPercent = r.getData().getSleepEfficiency() * 100.0;
                // Efficiency is a fraction scaled to a percent and floored: 0.876 becomes 87.6 and
                // then 87.
                int efficiencyInt = (int) Math.floor(efficiencyPercent);
                result.add(new DayReport(day, sleepScore, efficiencyInt, r, !isShort));
                if (d_2.l(day, adapter.selectedDate)) {
                    // The report for the selected day is delivered on the UI thread, whichever
                    // thread builds the list.
                    adapter.activity.runOnUiThread(new ReportDeliveryTask(adapter, day, r));
                }
            }
            cal.add(Calendar.DATE, 1);
        }
        return result;
    }
}
