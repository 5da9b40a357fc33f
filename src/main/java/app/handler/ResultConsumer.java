/*
 * Packs seven result handlers into one RxJava Consumer. The type picks a branch in accept, and
 * target and extra are cast to whatever that branch needs, so a wrong pairing fails with
 * ClassCastException when a value arrives. The branches cover a sleep-rating submit, an AI socket
 * ticket, a scenario switch, a settings confirmation, chat message lists, a firmware version check
 * and the start of an OTA job. Results are written back into the target's fields, views or streams
 * rather than returned.
 */
package app.handler;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.ai.model.AiConversation;
import com.smarthome.ai.model.AiTicketDto;
import com.smarthome.ai.net.AiChatWebSocketClient;
import com.smarthome.event.SleepEvaluationEvent;
import com.smarthome.home.evaluation.SleepEvaluationDialog;
import com.smarthome.main.HomeFragment;
import com.smarthome.main.MyFragment;
import com.smarthome.my.DeviceSettingActivity;
import com.smarthome.my.FirmwareUpdateActivity;
import com.smarthome.net.bean.GetOTANewestVersionResult;
import com.smarthome.net.bean.OTAUpdateResponse;
import com.smarthome.net.bean.SwitchScenarioResponse;
import com.welvetra.recall.android.net.base.BaseResponse;

import app.dispatch.TaskRunnable;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import ai.chat.ChatRepository;

import org.greenrobot.eventbus.EventBus;

import json.JsonHelper;

import app.compat.AmbientPrefsHolder;

public final class ResultConsumer implements Consumer {
    /**
     * Selects the branch in accept: values 0 to 6 have their own cases, and any other value falls
     * to the OTA-start branch.
     */
    public final int type;
    public final Object target;
    public final Object extra;

    public ResultConsumer(int type2, Object obj, Object obj2) {
        this.type = type2;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) throws Throwable {
        switch (this.type) {
            case 0: {
                BottomSheetDialogFragment dialog = (SleepEvaluationDialog) this.target;
                SleepRating rating = (SleepRating) this.extra;
                BaseResponse response = (BaseResponse) obj;
                // Only a SUCCESS code with data exactly equal to Boolean.TRUE counts. A null
                // response, false data or non-boolean data leaves the dialog open and posts
                // nothing.
                if (response != null && "SUCCESS".equals(response.result_code) && Boolean.TRUE.equals(response.data)) {
                    // The rating event is posted before dismiss, so subscribers get it whatever
                    // dismissal does next.
                    EventBus.getDefault().post(new SleepEvaluationEvent(rating));
                    dialog.dismiss();
                    // lazily create the shared JSON helper
                    if (JsonHelper.instance == null) {
                        synchronized (JsonHelper.class) {
                            // The second check inside the lock stops a thread that waited on the
                            // lock from building a second helper.
                            if (JsonHelper.instance == null) {
                                JsonHelper helper = new JsonHelper(0);
                                JsonHelper.gson = new Gson();
                                JsonHelper.instance = helper;
                            }
                        }
                    }
                    Object[] args = new Object[1];
                    // data is Boolean.TRUE at this point, so Gson logs it as the JSON literal
                    // true.
                    args[0] = JsonHelper.gson.toJson(response.data);
                    Logger.d("setSleepEmotion() response data = %s", args);
                }
                return;
            }
            case 1: {
                AiChatWebSocketClient client = (AiChatWebSocketClient) this.target;
                // extra is the AI socket base URL the ticket is opened against.
                String cid = (String) this.extra;
                client.openSocketWithTicket(cid, (AiTicketDto) obj);
                return;
            }
            case 2: {
                BaseResponse response = (BaseResponse) obj;
                HomeFragment homeFragment = (HomeFragment) this.target;
                // A detached fragment or a missing activity skips everything, including the
                // failure call, so a late response after the screen is gone does nothing.
                if (homeFragment.isAdded() && homeFragment.getActivity() != null) {
                    if (response != null && "SUCCESS".equals(response.result_code)) {
                        Object data = response.data;
                        if (data != null) {
                            String taskId = ((SwitchScenarioResponse) data).taskId;
                            HashMap map = homeFragment.pendingReports;
                            // extra is the uuid of the report whose scenario is switched.
                            String sceneId = (String) this.extra;
                            // Task id and the report's day are stored under the report uuid before
                            // the list is refreshed and polling starts (ScenarioResultConsumer
                            // settles it).
                            map.put(sceneId, taskId);
                            homeFragment.reportCache.put(sceneId, homeFragment.selectedDate);
                            homeFragment.shownUuid = sceneId;
                            // Order after storing: the adapter is told loading is on, the spinner
                            // shows, then the delayed notice is scheduled with the same uuid and
                            // task id.
                            homeFragment.sleepAdapter.postLoadingChange(true);
                            homeFragment.showSpinner();
                            homeFragment.showDelayedNotice(sceneId, taskId);
                            return;
                        }
                    }
                    // Reached while attached when the response is null, the code is not SUCCESS or
                    // data is null; a fixed resource id goes to t0_2.k.
                    t0_2.k(2131952408);
                }
                return;
            }
            case 3: {
                // Passes Toast.LENGTH_SHORT and a string looked up on the fragment to t0_2.j, then
                // runs the Runnable in extra if there is one; a null extra just skips it.
                t0_2.j(Toast.LENGTH_SHORT, ((MyFragment) this.target).getString(2131951983));
                Runnable callback = (Runnable) this.extra;
                if (callback != null) {
                    callback.run();
                }
                return;
            }
            case 4: {
                List list = (List) obj;
                ChatRepository chatRepository = (ChatRepository) this.target;
                // Messages are published only while the conversation in extra is still the active
                // one, so a reply for a conversation the user left cannot overwrite the current
                // list. TextUtils.equals treats two nulls as equal.
                if (TextUtils.equals(((AiConversation) this.extra).id, (CharSequence) chatRepository.activeConversationId.getValue())) {
                    // A null list becomes an empty list because RxJava 3 rejects null in onNext.
                    List items = list == null ? Collections.EMPTY_LIST : list;
                    chatRepository.messages.onNext(items);
                }
                return;
            }
            case 5: {
                List list = (List) obj;
                ChatRepository chatRepository2 = (ChatRepository) this.target;
                CharSequence currentId = (CharSequence) chatRepository2.activeConversationId.getValue();
                // Same active-conversation check as case 4, but extra holds the id string itself
                // rather than a conversation.
                if (TextUtils.equals((String) this.extra, currentId)) {
                    chatRepository2.messages.onNext(list);
                }
                return;
            }
            case 6: {
                com.smarthome.net.base.BaseResponse response = (com.smarthome.net.base.BaseResponse) obj;
                DeviceSettingActivity activity = (DeviceSettingActivity) this.target;
                if (response != null) {
                    Object data = response.data;
                    if (data != null) {
                        String latestVersion = ((GetOTANewestVersionResult) data).latest_version;
                        // Stored even when null, replacing any earlier value on the activity.
                        activity.latestVersion = latestVersion;
                        if (latestVersion != null) {
                            String currentVersion = (String) this.extra;
                            // Tip and dot appear only when latest is newer than current by
                            // dotted-part comparison; a null current version leaves them hidden.
                            if (currentVersion != null && compareVersions(latestVersion, currentVersion) > 0) {
                                // Either view may be null and is then skipped. Nothing in this
                                // branch hides the views when no newer version exists.
                                View tipView = activity.updateTipView;
                                if (tipView != null) {
                                    tipView.setVisibility(View.VISIBLE);
                                }
                                ImageView dotView = activity.updateDotView;
                                if (dotView != null) {
                                    dotView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                com.smarthome.net.base.BaseResponse response = (com.smarthome.net.base.BaseResponse) obj;
                FirmwareUpdateActivity activity = (FirmwareUpdateActivity) this.target;
                // A null response, a non-SUCCESS code and null data all fall through to the single
                // showFailure call below.
                if (response != null) {
                    if ("SUCCESS".equals(response.result_code)) {
                        Object data = response.data;
                        if (data != null) {
                            // Assigns the job id polled by TaskRunnable 11 and tests it in one step;
                            // a null or empty id counts as failure.
                            if (TextUtils.isEmpty(activity.onboardingSession = ((OTAUpdateResponse) data).job_id)) {
                                activity.showFailure();
                                return;
                            }
                            // Onboarding keeps the started job in the firmware gate, so a relaunch
                            // resumes it (CHIPToolActivity, FirmwareUpdateCallback 0).
                            if (activity.fromOnboarding) {
                                // Saves the OTA_STARTED state with extra plus the activity's
                                // current version, latest version and new job id.
                                AmbientPrefsHolder.ambientPrefs.saveFirmwareGate("OTA_STARTED", (String) this.extra, activity.currentVersion, activity.latestVersion, activity.onboardingSession);
                            }
                            // Progress is reset to 0 before the first poll runs.
                            activity.showProgress(0);
                            // The poller is kept in pollTask and first runs one second
                            // later.
                            TaskRunnable poller = activity.pollTask = new TaskRunnable(activity, 11);
                            activity.handler.postDelayed(poller, 1000L);
                            return;
                        }
                    }
                }
                activity.showFailure();
                return;
            }
        }
    }

    /**
     * Works like compareTo: it returns a negative number, zero or a positive number, comparing
     * dot-separated parts from left to right. A missing part counts as "0", so 1.2 equals 1.2.0.
     * For example, 1.10 against 1.9 compares 10 with 9 at the second part, which is positive, so
     * 1.10 is newer.
     */
    private static int compareVersions(String a, String b) {
        // The dot is escaped because split takes a regex. Trailing empty parts are dropped, so
        // "1.2." splits to the same two parts as "1.2".
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String sa = i < pa.length ? pa[i] : "0";
            String sb = i < pb.length ? pb[i] : "0";
            int c;
            try {
                // Numeric comparison makes "10" beat "9". If either part will not parse, for
                // example "2b", or is too large for a long, the pair is compared as strings
                // instead.
                c = Long.compare(Long.parseLong(sa), Long.parseLong(sb));
            } catch (NumberFormatException e) {
                c = sa.compareTo(sb);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
