/*
 * Applies a report result to the HomeFragment on the UI thread. A successful result with a report
 * goes to HomeFragment.handleReportResult. A successful result without a report means generation
 * is still running, so state view 2 is shown and a reload is arranged unless one is already
 * scheduled. A failed result only shows state view 2.
 */
package app.dispatch2;

import app.dispatch.TaskRunnable;

import com.smarthome.main.HomeFragment;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

public final class ElapsedReportRunnable implements Runnable {

    public final ElapsedReportListener listener;

    public final boolean success;

    public final ReportOuterClass.Report report;

    public ElapsedReportRunnable(ElapsedReportListener elapsedReportListener, boolean z, ReportOuterClass.Report report) {
        this.listener = elapsedReportListener;
        this.success = z;
        this.report = report;
    }

    @Override
    public final void run() {
        ReportOuterClass.Report report = this.report;
        ElapsedReportListener elapsedReportListener = this.listener;
        boolean z = this.success;
        if (z && report != null) {
            HomeFragment.handleReportResult(elapsedReportListener.fragment, report, true);
            return;
        }
        if (z && report == null) {
            elapsedReportListener.fragment.showStateView(2);
            HomeFragment homeFragment = elapsedReportListener.fragment;
            if (!homeFragment.isReloadScheduled) {
                // Wait at least ten seconds after generation started before reloading
                long elapsed = elapsedReportListener.elapsed;
                if (elapsed >= 10000L) {
                    HomeFragment.scheduleReload(homeFragment);
                    return;
                } else {
                    // The delay is whatever remains of the ten seconds. Example: elapsed 4000 ms
                    // posts this kind-6 TaskRunnable after 6000 ms. Elapsed 12000 ms takes the
                    // branch above and reloads at once through scheduleReload.
                    homeFragment.reloadHandler.postDelayed(new TaskRunnable(this, 6), 10000L - elapsed);
                    return;
                }
            }
            return;
        }
        elapsedReportListener.fragment.showStateView(2);
    }
}
