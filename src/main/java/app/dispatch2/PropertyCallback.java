/*
 * Handles a boolean property read and chooses the home screen's state view. When the value is
 * true, the fragment has no report and d_2.l holds for the selected and initial dates, state 0 or
 * 1 becomes state 1. When the value is false, state 1 returns to 0. If no report is loaded, a
 * report-generation wait saved by HomeFragmentRunnable kind 1 is restored from shared preferences.
 */
package app.dispatch2;

import android.content.Context;
import android.content.SharedPreferences;

import app.callback2.ListCallback;

import com.bumptech.glide.d_2;
import com.smarthome.main.HomeFragment;
import com.smarthome.spec.bean.PropertyResult;

import java.util.Date;
import java.util.List;

public final class PropertyCallback implements ListCallback {

    public final HomeFragment fragment;

    public PropertyCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onResponse(List list) {
        // Only the first result in the list is read, and a non-zero code leaves the view
        // unchanged.
        if (((PropertyResult) list.get(0)).code == 0) {
            HomeFragment homeFragment = this.fragment;
            if (!((PropertyResult) list.get(0)).getValueAsBoolean()) {
                if (homeFragment.viewState == 1) {
                    homeFragment.showStateView(0);
                }
                // Restore a report generation that was still pending for today
                if (homeFragment.report == null && d_2.l(homeFragment.selectedDate, homeFragment.initialDate) && homeFragment.getActivity() != null) {
                    SharedPreferences sharedPreferences = homeFragment.getActivity().getSharedPreferences("home_manual_end_sleep_component_state", Context.MODE_PRIVATE);
                    long savedNow = sharedPreferences.getLong("saved_now", 0L);
                    // A saved_now of 0 means nothing was saved. A saved state whose saved_now
                    // fails the d_2.l check against initialDate is cleared rather than restored.
                    if (savedNow != 0) {
                        if (!d_2.l(new Date(savedNow), homeFragment.initialDate)) {
                            homeFragment.clearManualEndSleepState();
                            return;
                        }
                        long startTime = sharedPreferences.getLong("report_generating_start_time", 0L);
                        int state = sharedPreferences.getInt("current_component_state", 0);
                        if (state == 2) {
                            homeFragment.lastPauseTime = startTime;
                            homeFragment.viewState = 2;
                            // Example: a wait started 4 s ago gives elapsed 4000, under the 120000
                            // ms limit, so the week is refreshed now. If the report is still
                            // missing, ElapsedReportRunnable waits the remaining 6000 ms before
                            // reloading. A start 130 s ago exceeds the limit and shows state 4
                            // instead.
                            long elapsed = System.currentTimeMillis() - homeFragment.lastPauseTime;
                            if (elapsed < 120000L) {
                                homeFragment.pagerAdapter.refreshWeekData(homeFragment.selectedDate, new ElapsedReportListener(homeFragment, elapsed));
                                return;
                            } else {
                                homeFragment.showStateView(4);
                                if (homeFragment.getActivity() != null) {
                                    homeFragment.getActivity().getSharedPreferences("home_manual_end_sleep_component_state", Context.MODE_PRIVATE).edit().putInt("current_component_state", 4).apply();
                                    return;
                                }
                                return;
                            }
                        }
                        if (state == 4) {
                            homeFragment.showStateView(4);
                        }
                    }
                }
                return;
            }
            int viewState = homeFragment.viewState;
            if ((viewState == 0 || viewState == 1) && d_2.l(homeFragment.selectedDate, homeFragment.initialDate) && homeFragment.report == null) {
                homeFragment.showStateView(1);
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        // Errors are not shown; the state view stays as it was.
        e.getMessage();
    }
}
