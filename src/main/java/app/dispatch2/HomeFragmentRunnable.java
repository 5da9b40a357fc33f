/*
 * Runs one of several HomeFragment tasks, chosen by the kind given at construction. Kind 0 is the
 * repeated reload while a report is being generated. Kind 1 starts that wait and saves it to
 * shared preferences. Kind 2 polls privacy mode from SettingService, kind 3 restarts MainActivity,
 * and any other kind measures the sleep list before handing off to TaskDispatcher.
 * PropertyCallback reads the 'home_manual_end_sleep_component_state' preferences back to restore a
 * pending wait.
 */
package app.dispatch2;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.callback3.AppExecutors;
import app.compat.AmbientPrefsHolder;
import app.compat.PrefsStore;
import app.dispatch.TaskRunnable;
import app.network.ServiceLocator;
import app.sleep.ViewMeasureTask;

import com.bumptech.glide.d_2;
import com.smarthome.home.SleepModuleAdapter;
import com.smarthome.main.HomeFragment;
import com.smarthome.main.MainActivity;
import com.smarthome.net.api.SettingService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Date;

public final class HomeFragmentRunnable implements Runnable {

    public final int kind;

    public final HomeFragment fragment;

    public HomeFragmentRunnable(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void run() {
        TaskDispatcher taskDispatcher;
        HomeFragment homeFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // This case acts only while a reload is scheduled, so a late post after
                // cancelReload does nothing.
                if (homeFragment.isReloadScheduled) {
                    // Give up waiting for the report after two minutes
                    if (System.currentTimeMillis() - homeFragment.lastPauseTime >= 120000L) {
                        homeFragment.cancelReload();
                        // State 4 is also persisted, so PropertyCallback shows it again when the
                        // screen is rebuilt instead of resuming the wait.
                        homeFragment.showStateView(4);
                        if (homeFragment.getActivity() != null) {
                            homeFragment.getActivity().getSharedPreferences("home_manual_end_sleep_component_state", Context.MODE_PRIVATE).edit().putInt("current_component_state", 4).apply();
                        }
                    } else {
                        Date date = homeFragment.selectedDate;
                        if (date != null && d_2.l(date, homeFragment.today)) {
                            // Refreshes the week with a HomeReportListener, whose result comes
                            // back on the UI thread. A null selected date, or d_2.l returning
                            // false, cancels the reload instead.
                            homeFragment.pagerAdapter.refreshWeekData(homeFragment.selectedDate, new HomeReportListener(homeFragment));
                        } else {
                            homeFragment.cancelReload();
                        }
                    }
                }
                break;
            case 1:
                homeFragment.showStateView(2);
                // This start time is what case 0 measures the two-minute limit from, and it is
                // saved as report_generating_start_time.
                homeFragment.lastPauseTime = System.currentTimeMillis();
                if (homeFragment.getActivity() != null) {
                    homeFragment.getActivity().getSharedPreferences("home_manual_end_sleep_component_state", Context.MODE_PRIVATE).edit().putLong("saved_now", homeFragment.initialDate.getTime()).putLong("report_generating_start_time", homeFragment.lastPauseTime).putInt("current_component_state", homeFragment.viewState).apply();
                }
                // The first follow-up is posted on reloadHandler ten seconds after the start.
                homeFragment.reloadHandler.postDelayed(new TaskRunnable(this, 4), 10000L);
                break;
            case 2:
                if (homeFragment.isTicking) {
                    PrefsStore prefsStore = AmbientPrefsHolder.ambientPrefs;
                    long uid = prefsStore.getUid();
                    String deviceId = prefsStore.getDeviceId();
                    // Without a uid or device id no request is made and only the next tick is
                    // scheduled. Otherwise the request runs on AppExecutors.executor, and its
                    // result or error reaches HomeCallback kind 0 or 1 on the main thread.
                    if (uid == 0 || deviceId == null || deviceId.isEmpty()) {
                        homeFragment.scheduleNextTick();
                    } else {
                        ((SettingService) ServiceLocator.getInstance().create(SettingService.class)).getPrivacyMode(uid, deviceId).subscribeOn(Schedulers.from(AppExecutors.executor)).observeOn(AndroidSchedulers.mainThread()).subscribe(new HomeCallback(homeFragment, 0), new HomeCallback(homeFragment, 1));
                    }
                }
                break;
            case 3:
                Intent intent = new Intent(homeFragment.getActivity(), MainActivity.class);
                intent.addFlags(335544320);
                homeFragment.startActivity(intent);
                homeFragment.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                homeFragment.getActivity().finish();
                break;
            default:
                // Every branch builds a kind-0 TaskDispatcher. A missing list or adapter, or a
                // list not yet laid out (width 0), reports failure at once instead of measuring.
                RecyclerView recyclerView = homeFragment.binding.listView;
                SleepModuleAdapter sleepModuleAdapter = homeFragment.sleepAdapter;
                if (recyclerView == null || sleepModuleAdapter == null) {
                    taskDispatcher = new TaskDispatcher(this, 0);
                    taskDispatcher.onFailed();
                } else {
                    int width = recyclerView.getWidth();
                    if (width <= 0) {
                        taskDispatcher = new TaskDispatcher(this, 0);
                        taskDispatcher.onFailed();
                    } else {
                        taskDispatcher = new TaskDispatcher(this, 0);
                        // hideEmotion is switched on and the list redrawn before measuring. The
                        // measurement is posted to the RecyclerView rather than run here, so it
                        // runs after the data change has been handed to the view.
                        if (!sleepModuleAdapter.hideEmotion) {
                            sleepModuleAdapter.hideEmotion = true;
                            sleepModuleAdapter.notifyDataSetChanged();
                        }
                        recyclerView.post(new ViewMeasureTask(recyclerView, width, sleepModuleAdapter, taskDispatcher));
                    }
                }
                break;
        }
    }
}
