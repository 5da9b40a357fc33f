/*
 * Runnable whose mode picks one of three jobs. Mode 0 applies a freshly fetched week to a
 * WeekPagerAdapter: it diffs the week against the old list, stores it, files its reports in the
 * shared ReportCache, and refreshes nearby pages or notifies the week listener. Mode 1 requests
 * sleep metrics for a window one month either side of a date, with a MonthlyReportCallback. Any
 * other mode requests a window one week either side, with a ReportCallback.
 */
package app.breathing;

import androidx.transition.c1_2;

import com.bumptech.glide.d_2;
import com.smarthome.health.ReportCache;
import com.smarthome.home.report.WeekPagerAdapter;
import com.smarthome.net.api.SleepService;

import app.calendar.state.MonthlyReportCallback;
import app.calendar.state.ReportCallback;
import app.calendar.state.ScoreSeries;
import app.calendar.state.TrendStatistics;
import app.compat.AmbientPrefsHolder;
import app.compat.TimestampUtils;
import app.compat.PrefsStore;
import app.network.ServiceLocator;
import app.update.CalendarUtils;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ReportLoadTask implements Runnable {
    /**
     * 0 applies a week, 1 fetches the monthly window, and every other value fetches the weekly
     * window.
     */
    public final int mode;
    public final Object owner;
    public final int position;
    /**
     * The old day list in mode 0 (may be null), the anchor Date otherwise.
     */
    public final Object data;
    /**
     * The new day list in mode 0; otherwise passed on, cast to c1_2, to the fetch callback.
     */
    public final Object extra;

    /**
     * Pair mode 1 with a TrendStatistics owner and other non-zero modes with a ScoreSeries owner,
     * or the casts in run throw ClassCastException. Mode 0 must come from the other constructor,
     * since a Date cannot be cast to List.
     */
    public ReportLoadTask(Object owner, Date date, int position, Object extra, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.data = date;
        this.position = position;
        this.extra = extra;
    }

    /**
     * Mode-0 form. WeekReportCallback passes a null list, which run treats as a change.
     */
    public ReportLoadTask(WeekPagerAdapter weekPagerAdapter, int position, List list, ArrayList arrayList) {
        this.mode = 0;
        this.owner = weekPagerAdapter;
        this.position = position;
        this.data = list;
        this.extra = arrayList;
    }

    @Override
    public final void run() {
        int changed;
        switch (this.mode) {
            case 0:
                List oldItems = (List) this.data;
                ArrayList newItems = (ArrayList) this.extra;
                WeekPagerAdapter weekPagerAdapter = (WeekPagerAdapter) this.owner;
                final int pageIndex = this.position;
                Object[] args = new Object[3];
                args[0] = Integer.valueOf(pageIndex);
                args[1] = Integer.valueOf(pageIndex);
                args[2] = Integer.valueOf(weekPagerAdapter.viewPager.getCurrentItem());
                String.format("2 position, pageIndex, viewPager.getCurrentItem(): %d, %d, %d", args);
                // A change is a missing old list, a different size, or any day whose score,
                // efficiency or validity differs. Other fields of the day items are never compared.
                if (oldItems == null || oldItems.size() != newItems.size()) {
                    changed = 1;
                } else {
                    changed = 0;
                    // For example, two equal-length lists where only the third day's score moved
                    // from 80 to 82 give changed = 1, and the loop stops there.
                    for (int index = 0; index < newItems.size(); index++) {
                        DayReport oldItem = (DayReport) oldItems.get(index);
                        DayReport newItem = (DayReport) newItems.get(index);
                        if (oldItem.sleepScore != newItem.sleepScore || oldItem.efficiency != newItem.efficiency || oldItem.valid != newItem.valid) {
                            changed = 1;
                            break;
                        }
                    }
                }
                // The list and its flag are stored whether or not anything changed, so a refetch
                // of an identical week still writes both.
                weekPagerAdapter.weekCache.put(pageIndex, newItems);
                weekPagerAdapter.loadingFlags.put(pageIndex, Boolean.TRUE);
                ArrayList reports = WeekPagerAdapter.extractReports(newItems);
                LinkedHashMap cache = ReportCache.reports;
                // The puts happen while holding the ReportCache class monitor, so readers that
                // synchronize on it never see half of this batch.
                synchronized (ReportCache.class) {
                    Iterator iterator = reports.iterator();
                    while (iterator.hasNext()) {
                        ReportOuterClass.Report report = (ReportOuterClass.Report) iterator.next();
                        // Only reports with data and an soff value are cached. The key is the meta
                        // uuid when present and non-empty, else the soff time in milliseconds as
                        // text. A later report with the same key replaces the earlier value.
                        if (report != null && report.hasData() && report.getData().hasSoff()) {
                            if (report.hasMeta() && report.getMeta().getUuid() != null && !report.getMeta().getUuid().isEmpty()) {
                                String uuid = report.getMeta().getUuid();
                                ReportCache.reports.put(uuid, report);
                            } else {
                                ReportCache.reports.put(String.valueOf(TimestampUtils.toMillis(report.getData().getSoff())), report);
                            }
                        }
                    }
                }
                if (changed != 0) {
                    // Only pages within two of the current item are redrawn. With current item 10,
                    // pages 8 to 12 refresh, while page 13 keeps its stale view until rebound.
                    if (Math.abs(pageIndex - weekPagerAdapter.viewPager.getCurrentItem()) <= 2) {
                        weekPagerAdapter.notifyItemChanged(pageIndex);
                    }
                }
                // The week listener fires only for the visible page, only when the data changed,
                // and only if a listener is set.
                if (pageIndex == weekPagerAdapter.viewPager.getCurrentItem()) {
                    if (!(changed == 0 || weekPagerAdapter.weekChangedListener == null)) {
                        Date weekStart = weekPagerAdapter.getWeekStartDate(pageIndex);
                        weekPagerAdapter.weekChangedListener.onWeekLoaded(weekStart, newItems);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                TrendStatistics trendStatistics = (TrendStatistics) this.owner;
                Date date = (Date) this.data;
                Calendar calendar = CalendarUtils.toCalendar(date);
                d_2.p(calendar);
                // Field 2 is Calendar.MONTH, so the window runs from the same day a month earlier
                // to the same day a month later. Calendar.add clamps the day, so the 31st stepped
                // back a month lands on the shorter month's last day.
                Calendar monthBefore = (Calendar) calendar.clone();
                monthBefore.add(2, -1);
                Calendar monthAfter = (Calendar) calendar.clone();
                monthAfter.add(2, 1);
                // Millisecond times are divided down to whole seconds, dropping any fraction.
                long startSeconds = monthBefore.getTimeInMillis() / 1000;
                long endSeconds = monthAfter.getTimeInMillis() / 1000;
                PrefsStore session = AmbientPrefsHolder.ambientPrefs;
                ((SleepService) ServiceLocator.getInstance().create(SleepService.class)).getSleepReportMetrics(session.getUid(), session.getDeviceId(), 4, startSeconds, endSeconds, "1,2").enqueue(new MonthlyReportCallback(trendStatistics, date, this.position, (c1_2) this.extra));
                return;
            default:
                ScoreSeries scoreSeries = (ScoreSeries) this.owner;
                Date weekDate = (Date) this.data;
                Calendar weekCalendar = CalendarUtils.toCalendar(weekDate);
                d_2.p(weekCalendar);
                Calendar weekBefore = (Calendar) weekCalendar.clone();
                // Field 3 is Calendar.WEEK_OF_YEAR, so each step moves seven days, giving a
                // fourteen-day window centred on the anchor date.
                weekBefore.add(3, -1);
                Calendar weekAfter = (Calendar) weekCalendar.clone();
                weekAfter.add(3, 1);
                long weekStartSeconds = weekBefore.getTimeInMillis() / 1000;
                long weekEndSeconds = weekAfter.getTimeInMillis() / 1000;
                PrefsStore weekSession = AmbientPrefsHolder.ambientPrefs;
                ((SleepService) ServiceLocator.getInstance().create(SleepService.class)).getSleepReportMetrics(weekSession.getUid(), weekSession.getDeviceId(), 4, weekStartSeconds, weekEndSeconds, "1,2").enqueue(new ReportCallback(scoreSeries, weekDate, this.position, (c1_2) this.extra));
                return;
        }
    }
}
