/*
 * Applies a sleep report result to HomeFragment on the UI thread, after first scrolling its
 * refresh view to the top. On success, a non-null report goes to handleReportResult when autoShow
 * is set and viewState is 2; otherwise it goes to loadReport, which also receives a null report. A
 * null report or a failed request then passes a string with Toast.LENGTH_SHORT to t0_2.j.
 */
package app.dispatch2;

import android.widget.Toast;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.main.HomeFragment;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

public final class ReportUpdateTask implements Runnable {

    public final HomeReportCallback outer;
    public final boolean success;
    public final ReportOuterClass.Report report;

    public ReportUpdateTask(HomeReportCallback outer, boolean success, ReportOuterClass.Report report) {
        this.outer = outer;
        this.success = success;
        this.report = report;
    }

    @Override
    public final void run() {
        outer.fragment.binding.refreshView.scrollToTop();
        if (success) {
            if (outer.autoShow && outer.fragment.viewState == 2 && report != null) {
                HomeFragment.handleReportResult(outer.fragment, report, true);
            } else {
                outer.fragment.loadReport(report);
            }
            if (report == null) {
                t0_2.j(Toast.LENGTH_SHORT,
                    outer.fragment.getString(2131952395));
            }
        } else {
            t0_2.j(Toast.LENGTH_SHORT,
                    outer.fragment.getString(2131952482));
        }
    }
}
