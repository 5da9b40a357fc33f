/*
 * Applies a report result from StartTimeReportListener on the UI thread, following the same rules
 * as ElapsedReportRunnable. A report goes to HomeFragment.handleReportResult. Success without a
 * report shows state view 2 and arranges a reload unless one is scheduled. Failure only shows
 * state view 2.
 */
package app.dispatch2;

import app.dispatch.TaskRunnable;

import com.smarthome.main.HomeFragment;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

public final class ReportPostRunnable implements Runnable {

    public final StartTimeReportListener listener;

    public final boolean success;

    public final ReportOuterClass.Report report;

    public ReportPostRunnable(StartTimeReportListener startTimeReportListener, boolean z, ReportOuterClass.Report report) {
        this.listener = startTimeReportListener;
        this.success = z;
        this.report = report;
    }

    @Override
    public final void run() {
        ReportOuterClass.Report report = this.report;
        StartTimeReportListener startTimeReportListener = this.listener;
        boolean z = this.success;
        if (z && report != null) {
            HomeFragment.handleReportResult(startTimeReportListener.fragment, report, true);
            return;
        }
        if (z && report == null) {
            startTimeReportListener.fragment.showStateView(2);
            HomeFragment homeFragment = startTimeReportListener.fragment;
            if (!homeFragment.isReloadScheduled) {
                // Wait at least ten seconds after generation started before reloading
                long elapsed = startTimeReportListener.elapsed;
                if (elapsed >= 10000L) {
                    HomeFragment.scheduleReload(homeFragment);
                    return;
                } else {
                    // Here the delayed TaskRunnable gets kind 5. Example: elapsed 7500 ms posts it
                    // after 2500 ms, while 10000 ms or more reloads at once through
                    // scheduleReload.
                    homeFragment.reloadHandler.postDelayed(new TaskRunnable(this, 5), 10000L - elapsed);
                    return;
                }
            }
            return;
        }
        startTimeReportListener.fragment.showStateView(2);
    }
}
