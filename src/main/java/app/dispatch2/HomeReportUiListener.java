/*
 * Receives a report result and posts an o_2 task carrying this listener and the report to the
 * activity's UI thread. The success flag is not passed on, and results that arrive once the
 * fragment has no activity are dropped.
 */
package app.dispatch2;

import androidx.activity.o_2;
import androidx.fragment.app.Fragment;

import app.breathing.ReportResultListener;

import com.smarthome.main.HomeFragment;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

public final class HomeReportUiListener implements ReportResultListener {

    public final HomeFragment fragment;

    public HomeReportUiListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onReportResult(ReportOuterClass.Report report, boolean z) {
        Fragment fragment = this.fragment;
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new o_2(27, this, report));
        }
    }
}
