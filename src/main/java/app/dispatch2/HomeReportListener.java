/*
 * Receives the result of a week refresh started by HomeFragmentRunnable kind 0 and hands the
 * report and success flag to a HomeReportRunnable on the activity's UI thread. Results that arrive
 * once the fragment has no activity are dropped.
 */
package app.dispatch2;

import androidx.fragment.app.Fragment;

import app.breathing.ReportResultListener;

import com.smarthome.main.HomeFragment;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

public final class HomeReportListener implements ReportResultListener {

    public final HomeFragment fragment;

    public HomeReportListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onReportResult(ReportOuterClass.Report report, boolean z) {
        Fragment fragment = this.fragment;
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new HomeReportRunnable(this, report, z));
        }
    }
}
