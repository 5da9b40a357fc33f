/*
 * Receives a sleep report result and hands it, with the success flag, to a ReportUpdateTask run on
 * the fragment's activity UI thread; that task reads fragment and autoShow back through this
 * callback.
 */
package app.dispatch2;

import app.breathing.ReportResultListener;
import com.smarthome.main.HomeFragment;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

public final class HomeReportCallback implements ReportResultListener {

    public final HomeFragment fragment;
    public final boolean autoShow;

    public HomeReportCallback(HomeFragment fragment, boolean autoShow) {
        this.fragment = fragment;
        this.autoShow = autoShow;
    }

    @Override
    public final void onReportResult(ReportOuterClass.Report report, boolean success) {
        fragment.requireActivity().runOnUiThread(new ReportUpdateTask(this, success, report));
    }
}
