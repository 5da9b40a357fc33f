/*
 * Receives a report result and hands it, together with the elapsed time given at construction, to
 * a ReportPostRunnable posted on the activity's UI thread. Results that arrive once the fragment
 * has no activity are dropped.
 */
package app.dispatch2;

import androidx.fragment.app.Fragment;

import app.breathing.ReportResultListener;

import com.smarthome.main.HomeFragment;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

public final class StartTimeReportListener implements ReportResultListener {

    public final HomeFragment fragment;

    public final long elapsed;

    public StartTimeReportListener(HomeFragment homeFragment, long j) {
        this.fragment = homeFragment;
        this.elapsed = j;
    }

    @Override
    public final void onReportResult(ReportOuterClass.Report report, boolean z) {
        Fragment fragment = this.fragment;
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new ReportPostRunnable(this, z, report));
        }
    }
}
