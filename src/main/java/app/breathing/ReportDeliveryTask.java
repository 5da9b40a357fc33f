/*
 * Carries one report and its date to the adapter's day click listener when run. The listener is
 * read at run time, so one set or cleared after construction is what counts; with no listener,
 * running does nothing.
 */
package app.breathing;

import com.smarthome.home.report.WeekPagerAdapter;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

import java.util.Date;

public final class ReportDeliveryTask implements Runnable {
    public final WeekPagerAdapter adapter;
    public final Date date;
    public final ReportOuterClass.Report report;

    public ReportDeliveryTask(WeekPagerAdapter weekPagerAdapter, Date date, ReportOuterClass.Report report) {
        adapter = weekPagerAdapter;
        this.date = date;
        this.report = report;
    }

    @Override
    public final void run() {
        ReportDateListener listener = adapter.dayClickListener;
        if (listener != null) {
            listener.onReportLoaded(this.report, this.date);
        }
    }
}
