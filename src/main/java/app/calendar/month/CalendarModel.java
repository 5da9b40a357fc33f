package app.calendar.month;

import android.util.SparseArray;

import app.compat.AmbientPrefsHolder;
import app.compat.PrefsStore;
import app.network.ServiceLocator;
import app.update.CalendarUtils;

import com.smarthome.home.report.month.CalendarActivity;
import com.smarthome.net.api.SleepService;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * The calendar's months: page 0 is the month of the start date, each later page one month on.
 * Loaded months are kept by page; a load asks the backend for the month's reports and builds its
 * grid (Monday first), a day's rings coming from the report whose sleep ended on that day. A request
 * that fails is reported through MonthReportCallback.
 */
public final class CalendarModel {
    public final CalendarActivity activity;
    public final Calendar baseMonth;
    public final SparseArray<MonthData> months = new SparseArray<>();

    public CalendarModel(CalendarActivity activity, Calendar startDate) {
        this.activity = activity;
        this.baseMonth = monthStart(startDate);
    }

    public static Calendar monthStart(Calendar date) {
        Calendar month = CalendarUtils.getCalendar();
        month.setTimeInMillis(date.getTimeInMillis());
        month.set(Calendar.DAY_OF_MONTH, 1);
        startOfDay(month);
        return month;
    }

    public static void startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /** The page of the month that date falls in (0 for months before the base month). */
    public final int getPosition(Calendar date) {
        int months = (date.get(Calendar.YEAR) - baseMonth.get(Calendar.YEAR)) * 12
                + date.get(Calendar.MONTH) - baseMonth.get(Calendar.MONTH);
        return Math.max(0, months);
    }

    /** The page of today's month, the last page. */
    public final int monthCount(Calendar today) {
        return getPosition(today);
    }

    public final synchronized MonthData monthAt(int position) {
        return months.get(position);
    }

    /** Loads the month of page position, unless it is loaded; a failed request leaves it unloaded. */
    public final void load(int position) {
        if (monthAt(position) != null) {
            return;
        }
        Calendar start = (Calendar) baseMonth.clone();
        start.add(Calendar.MONTH, position);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MONTH, 1);
        PrefsStore prefs = AmbientPrefsHolder.ambientPrefs;
        Response<ReportOuterClass.Reports> response;
        try {
            response = ServiceLocator.getInstance().create(SleepService.class)
                    .getSleepReport(prefs.getUid(), prefs.getDeviceId(), 4,
                            start.getTimeInMillis() / 1000, end.getTimeInMillis() / 1000)
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
            if (activity.pagerAdapter != null) {
                new android.os.Handler(android.os.Looper.getMainLooper())
                        .post(new androidx.activity.o_2(23, new MonthReportCallback(activity.pagerAdapter), e));
            }
            return;
        }
        if (!response.isSuccessful() || response.body() == null) {
            return;
        }
        HashMap<Long, ReportOuterClass.Report> byDay = new HashMap<>();
        for (ReportOuterClass.Report report : response.body().getReportsList()) {
            if (!report.hasData() || !report.getData().hasSoff()) {
                continue;
            }
            Calendar day = CalendarUtils.getCalendar();
            day.setTimeInMillis(report.getData().getSoff().getSeconds() * 1000L);
            startOfDay(day);
            if (!byDay.containsKey(day.getTimeInMillis())) {
                byDay.put(day.getTimeInMillis(), report);
            }
        }
        List<CalendarDay> days = new ArrayList<>();
        Calendar cell = (Calendar) start.clone();
        // Monday-first grid: back up to the Monday on or before the 1st.
        int leading = (cell.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        cell.add(Calendar.DAY_OF_MONTH, -leading);
        while (cell.before(end)) {
            boolean inMonth = cell.get(Calendar.MONTH) == start.get(Calendar.MONTH);
            ReportOuterClass.Report report = inMonth ? byDay.get(cell.getTimeInMillis()) : null;
            if (report != null) {
                days.add(new CalendarDay(new Date(cell.getTimeInMillis()), true, true,
                        report.getData().getSleepScore(),
                        (int) Math.floor(report.getData().getSleepEfficiency() * 100D)));
            } else {
                days.add(new CalendarDay(new Date(cell.getTimeInMillis()), inMonth, false, 0, 0));
            }
            cell.add(Calendar.DAY_OF_MONTH, 1);
        }
        synchronized (this) {
            months.put(position, new MonthData(days));
        }
    }
}
