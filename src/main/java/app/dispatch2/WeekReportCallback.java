/*
 * When a week of day reports loads, moves the selection to the matching weekday in that week and
 * replaces it with today when d_2.k holds. It then loads the report of the DayReport whose date
 * matches, or null if none does, and sets the status text.
 */
package app.dispatch2;

import app.breathing.DayReport;
import app.breathing.WeekReportListener;
import app.update.CalendarUtils;

import com.bumptech.glide.d_2;
import com.smarthome.main.HomeFragment;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class WeekReportCallback implements WeekReportListener {

    public final HomeFragment fragment;

    public WeekReportCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onWeekLoaded(Date date, List list) {
        int dayOfWeek;
        HomeFragment homeFragment = this.fragment;
        Date selectedDate = homeFragment.selectedDate;
        if (selectedDate == null) {
            dayOfWeek = -1;
        } else {
            Calendar selectedCalendar = CalendarUtils.newCalendar();
            selectedCalendar.setTime(selectedDate);
            // Field 7 is Calendar.DAY_OF_WEEK, where Sunday is 1 and Monday is 2; with no
            // selection, -1 is used instead.
            dayOfWeek = selectedCalendar.get(7);
        }
        Calendar weekCalendar = CalendarUtils.toCalendar(date);
        // Move from the week start to the same weekday as the current selection
        if (dayOfWeek == 1) {
            dayOfWeek += 5;
            weekCalendar.add(5, dayOfWeek);
        } else {
            dayOfWeek -= 2;
            weekCalendar.add(5, dayOfWeek);
        }
        Date targetDate = weekCalendar.getTime();
        if (d_2.k(targetDate, homeFragment.today)) {
            targetDate = homeFragment.today;
        }
        homeFragment.setSelectedDate(targetDate);
        ReportOuterClass.Report report = null;
        if (list != null && list.size() > 0) {
            int i = 0;
            while (true) {
                if (i < list.size()) {
                    // The first DayReport whose date passes d_2.l against the target wins; later
                    // matches are ignored.
                    if (d_2.l(((DayReport) list.get(i)).date, targetDate)) {
                        report = ((DayReport) list.get(i)).report;
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
        }
        homeFragment.loadReport(report);
        homeFragment.binding.statusText.setText(d_2.i(targetDate));
    }
}
