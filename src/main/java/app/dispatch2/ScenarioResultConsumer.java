/*
 * Handles the reply to the scenario switch result query that BackgroundTask mode 0 starts; mode 0
 * receives the response and mode 1 the error. Status 1, a failed or empty response, and any error
 * all call showDelayedNotice. Status 2 drops the scene from reportCache and pendingReports and
 * reloads or refreshes data; status 3 drops it too and reports failure. Nothing happens once the
 * fragment is detached.
 */
package app.dispatch2;

import com.bumptech.glide.d_2;
import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.R;
import com.smarthome.main.HomeFragment;
import com.smarthome.net.bean.SwitchScenarioResultResponse;
import com.welvetra.recall.android.net.base.BaseResponse;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Date;

public final class ScenarioResultConsumer implements Consumer {
    public final int mode;
    public final HomeFragment fragment;
    public final String sceneName;
    public final String sceneId;

    public ScenarioResultConsumer(HomeFragment fragment, String sceneName, String sceneId, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.sceneName = sceneName;
        this.sceneId = sceneId;
    }

    @Override
    public final void accept(Object result) {
        switch (this.mode) {
            case 0:
                BaseResponse<SwitchScenarioResultResponse> response = (BaseResponse<SwitchScenarioResultResponse>) result;
                HomeFragment home = this.fragment;
                if (home.isAdded() && home.getActivity() != null) {
                    String sceneName = this.sceneName;
                    String sceneId = this.sceneId;
                    if (response != null && "SUCCESS".equals(response.result_code) && response.data != null) {
                            int status = ((SwitchScenarioResultResponse)response.data).status;

                            // Status 1 is handled like a failed request, through
                            // showDelayedNotice; statuses other than 1, 2 and 3 change nothing.
                            switch (status) {
                                case 1:
                                    home.showDelayedNotice(sceneName, sceneId);
                                    break;
                                case 2:
                                    // reportCache and pendingReports are keyed by sceneName; the
                                    // removed date is kept so its week can be refreshed below.
                                    Date reportDate = (Date) home.reportCache.remove(sceneName);
                                    home.pendingReports.remove(sceneName);
                                    // When this scene is the shown one, the spinner and loading
                                    // state are cleared and the day reloaded; otherwise only the
                                    // cached date's week is refreshed, and only if both a date and
                                    // a pager adapter exist. sceneName must be non-null here.
                                    if (sceneName.equals(home.shownUuid)) {
                                        home.shownUuid = null;
                                        home.hideSpinner();
                                        home.sleepAdapter.postLoadingChange(false);
                                        home.reloadDayData();
                                    } else if (reportDate != null && home.pagerAdapter != null) {
                                        d_2.f(reportDate);
                                        home.pagerAdapter.refreshWeekData(reportDate, null);
                                    }
                                    break;
                                case 3:
                                    home.reportCache.remove(sceneName);
                                    home.pendingReports.remove(sceneName);
                                    if (sceneName.equals(home.shownUuid)) {
                                        home.shownUuid = null;
                                        home.hideSpinner();
                                        home.sleepAdapter.postLoadingChange(false);
                                        // The failure message only appears for the shown scene;
                                        // other scenes are cleared silently.
                                        t0_2.k(R.string.switch_scenario_failed_message);
                                    }
                            }

                    } else {
                        home.showDelayedNotice(sceneName, sceneId);
                        return;
                    }
                }
                break;
            default:
                Throwable error = (Throwable) result;
                HomeFragment current = this.fragment;
                if (current.isAdded() && current.getActivity() != null) {
                    error.getMessage();
                    current.showDelayedNotice(this.sceneName, this.sceneId);
                }
        }
    }
}
