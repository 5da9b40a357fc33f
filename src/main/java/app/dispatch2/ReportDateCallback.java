/*
 * When a report for a date is loaded, makes that date the fragment's selection, sets the status
 * text from d_2.i of that date, and passes the report to loadReport.
 */
package app.dispatch2;

import app.breathing.ReportDateListener;

import com.bumptech.glide.d_2;
import com.smarthome.main.HomeFragment;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

import java.util.Date;

public final class ReportDateCallback implements ReportDateListener {
    public final HomeFragment fragment;

    public ReportDateCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReportLoaded(ReportOuterClass.Report report, Date date) {
        HomeFragment fragment = this.fragment;
        fragment.setSelectedDate(date);
        fragment.binding.statusText.setText(d_2.i(date));
        fragment.loadReport(report);
    }
}
