package app.dispatch2;

import com.smarthome.main.HomeFragment;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

/**
 * Hands one polled report result (report, and whether the request succeeded) to the home
 * fragment's polling handler on the UI thread.
 */
public final class HomeReportRunnable implements Runnable {
    public final HomeReportListener listener;
    public final ReportOuterClass.Report report;
    public final boolean success;

    public HomeReportRunnable(HomeReportListener listener, ReportOuterClass.Report report, boolean success) {
        this.listener = listener;
        this.report = report;
        this.success = success;
    }

    @Override
    public final void run() {
        HomeFragment.handleReportResult(listener.fragment, report, success);
    }
}
