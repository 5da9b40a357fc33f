/*
 * Runs one of many small follow-up actions, picked by the kind number, on a target object using a
 * payload. Targets are screens, fragments or helpers, sometimes reached through a wrapper such as
 * TaskDispatcher.target, ActivityHost.owner or a callback's activity field. Payloads are results,
 * errors, lists, views or runnables, cast to whatever type the chosen kind expects, so a kind
 * paired with the wrong target or payload type throws ClassCastException. Most kinds finish a
 * screen, update a control or show a message, and several first check that the fragment or
 * activity is still usable. Any unmatched kind feeds device property results into the sleep
 * experience screen, where bed-state changes drive stage, audio and timers while vital, posture
 * and movement values update the data view and chart.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.health.platform.client.impl.ipc.internal.DefaultExecutionTracker;

import com.google.common.util.concurrent.SettableFuture;
import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.alarm.CreateAlarmActivity;
import com.smarthome.alarm.CreateLightSleepAlarmActivity;
import com.smarthome.automation.LightAutomationActivity;
import com.smarthome.detail.awakening.AwakeningInsightActivity;
import com.smarthome.main.MainActivity;
import com.smarthome.my.KnobScreenSettingsActivity;
import com.smarthome.net.bean.AwakeningReasonResponse;
import com.smarthome.provisioning.HealthConnectPermissionGuideFragment;
import com.smarthome.provisioning.LightSleepAlarmGuideFragment;
import com.smarthome.fensafen.DataDisplayFragment;
import com.smarthome.fensafen.FensaFenExperienceActivity;
import com.smarthome.spec.bean.ActionResult;
import com.smarthome.spec.bean.PropertyResult;
import com.smarthome.view.FlowLayout;
import com.welvetra.recall.android.net.base.BaseResponse;

import app.automation.listener.LightEffectRunnable;
import app.awakening.AwakeningReason;
import app.awakening.EpisodeReasonCallback;
import app.awakening.EpisodeReasonClickListener;
import app.calibration.CalibrationCallback;
import app.calibration.CalibrationPoller;
import app.device.BedState;
import app.dispatch2.TaskDispatcher;
import app.host.ActivityHost;
import app.tasks.KnobScreenPropertyCallback;
import app.ui.SimpleDialog;
import app.view.TagKeys;
import fensafen.flow.ResponseCallback;
import fensafen.flow.SleepStage;
import fensafen.flow.SleepStateMachine;
import fensafen.flow.StageTimerTask;
import fensafen.flow.VitalPollTask;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.util.AsyncExecutor;

import retrofit2.Response;

/**
 * Each instance is one deferred action, and nothing is shared between instances beyond the target
 * and payload it holds.
 */
public final class MultiTask implements Runnable {
    /**
     * Selects the branch of run. Values with no case of their own fall through to the
     * property-result handling at the end.
     */
    public final int kind;
    /**
     * Object the action works on. Its type depends on kind, and some kinds reach the real screen
     * through a wrapper's field.
     */
    public final Object target;
    /**
     * Data for the action, such as an alarm, a result list, an error or a runnable. It is cast
     * according to kind.
     */
    public final Object payload;

    /**
     * Arguments are stored in the order kind, target, payload, which differs from the field order
     * shown in the other adapters.
     */
    public MultiTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every branch ends with return, so exactly one action runs per call.
        switch (this.kind) {
            case 0: {
                CreateAlarmActivity createAlarmActivity = (CreateAlarmActivity) this.target;
                // Kinds 0 and 1 return the created alarm under the "alarm" extra with result code
                // -1, which is Activity.RESULT_OK, and then close the screen.
                Intent intent = new Intent();
                intent.putExtra("alarm", (Alarm) this.payload);
                createAlarmActivity.setResult(-1, intent);
                createAlarmActivity.finish();
                return;
            }
            case 1: {
                // Same as kind 0, for the light-sleep alarm creation screen.
                CreateLightSleepAlarmActivity createLightSleepAlarmActivity = (CreateLightSleepAlarmActivity) this.target;
                Intent intent2 = new Intent();
                intent2.putExtra("alarm", (Alarm) this.payload);
                createLightSleepAlarmActivity.setResult(-1, intent2);
                createLightSleepAlarmActivity.finish();
                return;
            }
            case 2: {
                KnobScreenPropertyCallback knobScreenPropertyCallback = (KnobScreenPropertyCallback) this.target;
                // Reads only the first property result, so the list must not be empty. The value
                // is clamped before it is stored and shown.
                int s2 = KnobScreenSettingsActivity.clampPercent(((PropertyResult) ((List) this.payload).get(0)).getValueAsInt());
                KnobScreenSettingsActivity knobScreenSettingsActivity = knobScreenPropertyCallback.activity;
                knobScreenSettingsActivity.pendingValue = s2;
                // The false argument sets the progress without animating it, and
                // updateSeekBarState then refreshes dependent UI from the new value.
                knobScreenSettingsActivity.timeoutSeekBar.setProgress(s2, false);
                knobScreenSettingsActivity.updateSeekBarState();
                return;
            }
            /*
             * Left out of the build: a copy of EventBus's internal AsyncExecutor task (an obfuscated
             * EventBus member). No app caller passes kind 3.
             *
            case 3:
                AsyncExecutor.a((AsyncExecutor) this.target, (AsyncExecutor.RunnableEx) this.payload);
                return;
            */
            case 4: {
                // The payload runnable may be null, in which case only setResultChanged runs.
                LightAutomationActivity lightAutomationActivity = (LightAutomationActivity) this.target;
                Runnable runnable = (Runnable) this.payload;
                if (runnable != null) {
                    runnable.run();
                }
                lightAutomationActivity.setResultChanged();
                return;
            }
            case 5: {
                // The screen is reached through the dispatcher's target field. Brightness 30,
                // colour temperature 3000 and colour -1 are written before the light effect runs,
                // so the effect sees these values.
                LightAutomationActivity lightAutomationActivity2 = (LightAutomationActivity) ((TaskDispatcher) this.target).target;
                lightAutomationActivity2.brightnessValue = 30;
                lightAutomationActivity2.colorTempValue = 3000;
                lightAutomationActivity2.colorValue = -1;
                ((LightEffectRunnable) this.payload).run();
                return;
            }
            case 6: {
                HealthConnectPermissionGuideFragment healthConnectPermissionGuideFragment = (HealthConnectPermissionGuideFragment) this.target;
                // The payload only runs while the fragment is attached, which keeps
                // requireActivity or view access from failing after the fragment is detached.
                if (healthConnectPermissionGuideFragment.isAdded()) {
                    ((Runnable) this.payload).run();
                }
                return;
            }
            case 7: {
                // The action result code chooses between three outcomes: 0 succeeds, -10001 has
                // its own dialog, and any other code falls through to the generic message.
                int n = ((ActionResult) this.payload).code;
                LightSleepAlarmGuideFragment lightSleepAlarmGuideFragment = (LightSleepAlarmGuideFragment) ((TaskDispatcher) this.target).target;
                if (n == 0) {
                    // On success the main screen opens and the activity hosting the guide
                    // finishes, so back navigation does not return to the guide.
                    lightSleepAlarmGuideFragment.startActivity(new Intent(lightSleepAlarmGuideFragment.requireActivity(), MainActivity.class));
                    lightSleepAlarmGuideFragment.requireActivity().finish();
                    return;
                }
                if (n == -10001) {
                    // Dialog title, hint and button text come from resources, and the positive
                    // button uses DialogDismissClickListener kind 1.
                    SimpleDialog simpleDialog = new SimpleDialog(lightSleepAlarmGuideFragment.requireContext());
                    simpleDialog.setTitle(2131951700);
                    simpleDialog.describeView.setHint(2131951699);
                    simpleDialog.positiveButton.setText(2131952080);
                    simpleDialog.setPositiveButtonOnClickListener(new DialogDismissClickListener(simpleDialog, 1));
                    simpleDialog.show();
                    return;
                }
                // Any code other than 0 or -10001 ends here.
                t0_2.k(2131952408);
                return;
            }
            /*
             * Left out of the build: a copy of the Health Connect client's internal execution tracker
             * cleanup (non-public in the served client). No app caller passes kind 8.
             *
            case 8: {
                DefaultExecutionTracker defaultExecutionTracker = (DefaultExecutionTracker) this.target;
                SettableFuture settableFuture = (SettableFuture) this.payload;
                synchronized (defaultExecutionTracker.a) {
                    defaultExecutionTracker.a.remove(settableFuture);
                    return;
                }
            }
            */
            case 9: {
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT, so the keyboard for the note field
                // is requested as an implicit show.
                EditText noteInput = ((AwakeningInsightActivity) this.target).noteInput;
                ((InputMethodManager) this.payload).showSoftInput(noteInput, 1);
                return;
            }
            case 10: {
                AwakeningInsightActivity awakeningInsightActivity = (AwakeningInsightActivity) ((ActivityHost) this.target).owner;
                // The error message is only shown while the screen is still alive. The throwable's
                // message is formatted into a string resource, and a null message would appear as
                // the text "null".
                if (!awakeningInsightActivity.isFinishing() && !awakeningInsightActivity.isDestroyed()) {
                    t0_2.j(Toast.LENGTH_SHORT, awakeningInsightActivity.getString(2131951986, ((Throwable) this.payload).getMessage()));
                }
                return;
            }
            case 11: {
                AwakeningInsightActivity awakeningInsightActivity2 = (AwakeningInsightActivity) ((TaskDispatcher) this.target).target;
                // A late network response is ignored once the screen is finishing or destroyed.
                if (awakeningInsightActivity2.isFinishing() || awakeningInsightActivity2.isDestroyed()) {
                    return;
                }
                Response response = (Response) this.payload;
                // Every link of the chain must be present: a successful HTTP status, a body, its
                // data and the episode list. If any one is missing, the else branch shows the
                // empty state.
                if (response.isSuccessful() && response.body() != null && ((BaseResponse) response.body()).data != null && ((AwakeningReasonResponse) ((BaseResponse) response.body()).data).awakeningEpisodes != null) {
                    // The comment text is shown even when the episode list turns out to be empty.
                    awakeningInsightActivity2.noteText = ((AwakeningReasonResponse) ((BaseResponse) response.body()).data).comment;
                    AwakeningInsightActivity.showNote(awakeningInsightActivity2);
                    List<AwakeningReasonResponse.AwakeningEpisode> awakeningEpisodes = ((AwakeningReasonResponse) ((BaseResponse) response.body()).data).awakeningEpisodes;
                    // An empty episode list goes straight to the empty state, before any earlier
                    // rows are cleared.
                    if (awakeningEpisodes.isEmpty()) {
                        awakeningInsightActivity2.showEmptyState();
                        return;
                    }
                    // Keep only episodes with at least one known reason
                    ArrayList<AwakeningReasonResponse.AwakeningEpisode> list4 = new ArrayList<>();
                    // For example, reasons [UNKNOWN, 3] keep the episode, while [UNKNOWN], an
                    // empty list or null drop it.
                    for (AwakeningReasonResponse.AwakeningEpisode episode : awakeningEpisodes) {
                        List<Integer> awakeningReasons = episode.awakeningReasons;
                        if (awakeningReasons != null && !awakeningReasons.isEmpty()) {
                            for (Integer reason : awakeningReasons) {
                                if (reason.intValue() != AwakeningReason.UNKNOWN.code) {
                                    list4.add(episode);
                                    // The break stops the search after the first known reason, so
                                    // each episode is added at most once.
                                    break;
                                }
                            }
                        }
                    }
                    // Earlier rows are removed before rendering, so a repeated response replaces
                    // rows instead of appending duplicates. This also clears the rows when the
                    // filtered list is empty.
                    awakeningInsightActivity2.reasonContainer.removeAllViews();
                    if (list4.isEmpty()) {
                        awakeningInsightActivity2.showEmptyState();
                        return;
                    }
                    // Rows are built in filtered-list order, and n3 is the index within the
                    // filtered list, not within the original episode list.
                    for (int n3 = 0; n3 < list4.size(); n3++) {
                        AwakeningReasonResponse.AwakeningEpisode episode2 = list4.get(n3);
                        // s is 1 only for the last row. For three kept episodes it is 0, 0, 1, so
                        // only the third row hides its divider below.
                        int s = n3 == list4.size() - 1 ? 1 : 0;
                        // Inflated with attachToRoot false, so each row is added to the container
                        // explicitly at the end of the loop.
                        View inflate = LayoutInflater.from(awakeningInsightActivity2).inflate(2131558591, awakeningInsightActivity2.reasonContainer, false);
                        TextView textView = (TextView) inflate.findViewById(2131363349);
                        FlowLayout reasonFlowLayout = (FlowLayout) inflate.findViewById(2131362495);
                        reasonFlowLayout.setHorizontalSpacing(com.bumptech.glide.e.c(8));
                        reasonFlowLayout.setVerticalSpacing(com.bumptech.glide.e.c(8));
                        View viewById = inflate.findViewById(2131362507);
                        ImageView imageView = (ImageView) inflate.findViewById(2131362394);
                        // The time text is the formatted start and end times joined by " - ".
                        textView.setText(AwakeningInsightActivity.formatSeconds(episode2.startTime) + " - " + AwakeningInsightActivity.formatSeconds(episode2.endTime));
                        if (s != 0) {
                            viewById.setVisibility(View.GONE);
                        }
                        awakeningInsightActivity2.renderReasonChips(reasonFlowLayout, episode2.awakeningReasons);
                        imageView.setVisibility(View.VISIBLE);
                        // The edit icon's listener receives the screen, the episode, its chip
                        // layout and its filtered index, so it can change that row's chips in
                        // place.
                        imageView.setOnClickListener(new EpisodeReasonClickListener(awakeningInsightActivity2, episode2, reasonFlowLayout, n3));
                        awakeningInsightActivity2.reasonContainer.addView(inflate);
                    }
                    // Only after all rows are added are the loading bar and empty text hidden and
                    // the scroll view shown.
                    awakeningInsightActivity2.loadingBar.setVisibility(View.GONE);
                    awakeningInsightActivity2.emptyText.setVisibility(View.GONE);
                    awakeningInsightActivity2.scrollView.setVisibility(View.VISIBLE);
                } else {
                    int n = AwakeningInsightActivity.DEFAULT_STATE;
                    // A failed or incomplete response is treated the same as having no episodes.
                    awakeningInsightActivity2.showEmptyState();
                }
                return;
            }
            case 12: {
                // Same guarded error message as kind 10, but the screen is reached through an
                // EpisodeReasonCallback.
                AwakeningInsightActivity awakeningInsightActivity3 = ((EpisodeReasonCallback) this.target).activity;
                if (!awakeningInsightActivity3.isFinishing() && !awakeningInsightActivity3.isDestroyed()) {
                    t0_2.j(Toast.LENGTH_SHORT, awakeningInsightActivity3.getString(2131951986, ((Throwable) this.payload).getMessage()));
                }
                return;
            }
            case 13: {
                CalibrationPoller calibrationPoller = (CalibrationPoller) this.target;
                // A result is requested only while the poller is active, so a poll step queued
                // before stopping does nothing afterwards.
                if (calibrationPoller.active) {
                    calibrationPoller.requestResult((CalibrationCallback) this.payload);
                }
                return;
            }
            case 14: {
                // Same as kind 13, with the poller reached through an ActivityHost's owner.
                CalibrationPoller calibrationPoller2 = (CalibrationPoller) ((ActivityHost) this.target).owner;
                if (calibrationPoller2.active) {
                    calibrationPoller2.requestResult((CalibrationCallback) this.payload);
                }
                return;
            }
            /*
             * Left out of the build: a copy of the Health Connect client's internal permission token
             * store (non-public in the served client). No app caller passes kind 15.
             *
            case 15: {
                TokenCallback tokenCallback = (TokenCallback) this.payload;
                TokenStore tokenStore = (TokenStore) this.target;
                try {
                    // Mode 0 is Context.MODE_PRIVATE. A missing token is passed on as "" rather
                    // than null. A RemoteException from onSuccess is caught, and the callback is
                    // not called again.
                    String string = tokenStore.context.getSharedPreferences("PermissionTokenManager.healthdata", Context.MODE_PRIVATE).getString("token", null);
                    tokenCallback.onSuccess(string == null ? "" : string);
                } catch (RemoteException ex) {
                    ex.getMessage();
                }
                return;
            }
            */
            case 16: {
                TagKeys tagKeys = (TagKeys) this.target;
                // A key of -1 disables that tag step. An empty view array does nothing.
                int n = tagKeys.timeTagKey;
                View[] array = (View[]) this.payload;
                if (n != -1) {
                    for (View view : array) {
                        // nanoTime is read once per view, so views in one batch can carry slightly
                        // different stamps.
                        view.setTag(tagKeys.timeTagKey, Long.valueOf(System.nanoTime()));
                    }
                }
                // Runs after stamping, so if both keys are the same, the tag ends up null.
                if (tagKeys.clearTagKey != -1) {
                    for (int length = array.length, n7 = 0; n7 < length; ++n7) {
                        array[n7].setTag(tagKeys.clearTagKey, null);
                    }
                }
                return;
            }
            case 17: {
                ResponseCallback responseCallback = (ResponseCallback) this.target;
                int code = ((ActionResult) this.payload).code;
                FensaFenExperienceActivity activity = responseCallback.activity;
                // Polling starts for any action result, whatever its code, by setting running and
                // then posting pollRunnable to the activity's handler.
                activity.running = true;
                activity.handler.post(activity.pollRunnable);
                return;
            }
            default: {
                // Reached for any kind not matched above. The payload is a list of property
                // results that is applied in order, so a later item can override an earlier one.
                ResponseCallback responseCallback2 = (ResponseCallback) this.target;
                int s = FensaFenExperienceActivity.DEFAULT_VALUE;
                FensaFenExperienceActivity activity2 = responseCallback2.activity;
                for (PropertyResult item : (List<PropertyResult>) this.payload) {
                    // Items with a nonzero code are failed reads and are skipped.
                    if (item.code != 0) {
                        continue;
                    }
                    // Bed state is read only from siid 11, piid 1. The other branches below match
                    // piid alone, for any siid.
                    if (item.siid == 11 && item.piid == 1) {
                        // Masking with 0xFF reads the byte as unsigned, so byte -1 becomes 255
                        // before it is mapped to a BedState.
                        int s2 = item.getValueAsByte() & 0xFF;
                        SleepStateMachine controller = activity2.controller;
                        BedState fromValue = BedState.fromValue(s2);
                        BedState previous = controller.state;
                        // An unchanged state is skipped, so a repeated reading does not replay
                        // audio or restart timers.
                        if (fromValue == previous) {
                            continue;
                        }
                        Objects.toString(previous);
                        Objects.toString(fromValue);
                        // The pending timer and the audio player are cleared before the new state
                        // is stored, so a timer or sound from the previous state does not carry
                        // into the new one.
                        controller.cancelPendingTask();
                        controller.audioPlayer.releasePlayer();
                        controller.state = fromValue;
                        // The stage is chosen by the enum ordinal. Ordinals 1 to 8 set a stage,
                        // notify the activity and, except for 4, play a clip. Any other ordinal
                        // only records the new state.
                        switch (fromValue.ordinal()) {
                            default:
                                fromValue.toString();
                                continue;
                            case 8: {
                                controller.setStage(SleepStage.OUT_OF_BED);
                                controller.activity.onStateChanged(controller.state, controller.stage);
                                controller.audioPlayer.play("out_of_bed.mp3");
                                continue;
                            }
                            case 7: {
                                controller.setStage(SleepStage.TIME_TO_GET_UP);
                                controller.activity.onStateChanged(controller.state, controller.stage);
                                controller.audioPlayer.play("time_to_get_up.mp3");
                                continue;
                            }
                            case 6: {
                                controller.setStage(SleepStage.ALARM_PAUSED);
                                controller.activity.onStateChanged(controller.state, controller.stage);
                                controller.audioPlayer.play("alarm_paused.mp3");
                                continue;
                            }
                            case 5: {
                                controller.setStage(SleepStage.TIME_TO_WAKE);
                                controller.activity.onStateChanged(controller.state, controller.stage);
                                controller.audioPlayer.play("time_to_wake.mp3");
                                continue;
                            }
                            case 4: {
                                // Entering ordinal 4 resets all four vital flags, starts at the
                                // RESPIRATION stage and schedules StageTimerTask kind 1 after 20
                                // seconds instead of playing audio.
                                controller.respirationDone = false;
                                controller.heartRateDone = false;
                                controller.respirationPrompted = false;
                                controller.heartRatePrompted = false;
                                controller.setStage(SleepStage.RESPIRATION);
                                controller.activity.onStateChanged(controller.state, controller.stage);
                                controller.scheduleTask(new StageTimerTask(controller, 1), 20000L);
                                continue;
                            }
                            case 3: {
                                controller.setStage(SleepStage.SLEEP_AID_MODE);
                                controller.activity.onStateChanged(controller.state, controller.stage);
                                controller.audioPlayer.play("sleep_aid_mode.mp3");
                                continue;
                            }
                            case 2: {
                                controller.setStage(SleepStage.IN_BED_DETECTED);
                                controller.activity.onStateChanged(controller.state, controller.stage);
                                controller.audioPlayer.play("in_bed_detected.mp3");
                                continue;
                            }
                            case 1: {
                                controller.setStage(SleepStage.WELCOME);
                                controller.activity.onStateChanged(controller.state, controller.stage);
                                controller.audioPlayer.play("welcome.mp3");
                                continue;
                            }
                        }
                    }
                    else {
                        // piid 7 carries the respiration value, piid 6 the heart rate, piid 9 the
                        // posture and piid 8 the comma-separated movement samples.
                        int piid = item.piid;
                        if (piid == 7) {
                            int s2 = item.getValueAsByte() & 0xFF;
                            // Zero readings are ignored, so the last positive value stays on
                            // screen.
                            if (s2 > 0) {
                                activity2.sampleCount = s2;
                                DataDisplayFragment dataFragment = activity2.dataFragment;
                                if (dataFragment != null) {
                                    dataFragment.respirationValue = s2;
                                    dataFragment.updateRespirationText();
                                }
                                SleepStateMachine controller2 = activity2.controller;
                                // The first respiration reading during the RESPIRATION stage
                                // replaces the stage timer with StageTimerTask kind 2 after 10
                                // seconds. Later readings only update the display.
                                if (controller2.stage == SleepStage.RESPIRATION && !controller2.respirationDone) {
                                    controller2.respirationDone = true;
                                    controller2.cancelPendingTask();
                                    controller2.scheduleTask(new StageTimerTask(controller2, 2), 10000L);
                                }
                            }
                        }
                        else if (piid == 6) {
                            int s2 = item.getValueAsByte() & 0xFF;
                            if (s2 > 0) {
                                activity2.droppedCount = s2;
                                DataDisplayFragment dataFragment2 = activity2.dataFragment;
                                if (dataFragment2 != null) {
                                    dataFragment2.heartRateValue = s2;
                                    dataFragment2.updateHeartRateText();
                                }
                                SleepStateMachine controller3 = activity2.controller;
                                // The first heart-rate reading during the HEART_RATE stage
                                // likewise swaps the timer for StageTimerTask kind 0 after 10
                                // seconds.
                                if (controller3.stage == SleepStage.HEART_RATE && !controller3.heartRateDone) {
                                    controller3.heartRateDone = true;
                                    controller3.cancelPendingTask();
                                    controller3.scheduleTask(new StageTimerTask(controller3, 0), 10000L);
                                }
                            }
                        }
                        else if (piid == 9) {
                            int s2 = item.getValueAsByte() & 0xFF;
                            DataDisplayFragment dataFragment3 = activity2.dataFragment;
                            // Posture is skipped whenever the fragment or its text view is not
                            // available yet.
                            if (dataFragment3 == null) {
                                continue;
                            }
                            TextView unitText = dataFragment3.unitText;
                            if (unitText == null) {
                                continue;
                            }
                            String string;
                            int n;
                            // Values 1 to 4 each map to a label and a drawable. Any other value,
                            // including 0, shows "Detecting..." with drawable 0.
                            if (s2 == 1) {
                                string = "Supine";
                                n = 2131231248;
                            }
                            else if (s2 == 2) {
                                string = "Left";
                                n = 2131231245;
                            }
                            else if (s2 == 3) {
                                string = "Side";
                                n = 2131231247;
                            }
                            else if (s2 == 4) {
                                string = "Prone";
                                n = 2131231246;
                            }
                            else {
                                string = "Detecting...";
                                n = 0;
                            }
                            unitText.setText(string);
                            ImageView statusIcon = dataFragment3.statusIcon;
                            // Drawable 0 leaves the icon alone, so it keeps the last posture image
                            // while detecting.
                            if (statusIcon == null || n == 0) {
                                continue;
                            }
                            statusIcon.setImageResource(n);
                        }
                        else {
                            // Any piid other than 1, 6, 7, 8 or 9 is ignored.
                            if (piid != 8) {
                                continue;
                            }
                            String string = item.getValueAsString();
                            if (string != null && !string.isEmpty()) {
                                ArrayList<Float> list = new ArrayList<>();
                                // Each part is trimmed and parsed on its own. For example, "1.5, x
                                // ,2" gives [1.5, 2], and a string with no numbers leads to
                                // refillSamples.
                                for (String s3 : string.split(",")) {
                                    try {
                                        list.add(Float.valueOf(Float.parseFloat(s3.trim())));
                                    }
                                    catch (NumberFormatException ex) {
                                        // values that are not numbers are skipped
                                    }
                                }
                                if (list.isEmpty()) {
                                    activity2.refillSamples();
                                    continue;
                                }
                                // Resample the received values to exactly 8 points
                                int n3 = list.size();
                                ArrayList<Float> list2;
                                // Input with eight or more values keeps only the first eight, and
                                // a single value is repeated eight times.
                                if (n3 >= 8) {
                                    list2 = new ArrayList<>(list.subList(0, 8));
                                }
                                else if (n3 == 1) {
                                    list2 = new ArrayList<>();
                                    Float floatValue = list.get(0);
                                    for (int n12 = 0; n12 < 8; ++n12) {
                                        list2.add(floatValue);
                                    }
                                }
                                else {
                                    list2 = new ArrayList<>();
                                    // For two to seven values, the eight outputs are spread evenly
                                    // from the first to the last value with linear interpolation.
                                    int last = n3 - 1;
                                    // The step is (n3 - 1) / 7. For [0, 7] the step is 1/7, and
                                    // the outputs come out close to 0, 1, 2, 3, 4, 5, 6, 7.
                                    float n11 = (float) last / 7;
                                    for (int n12 = 0; n12 < 8; ++n12) {
                                        float n13 = n12 * n11;
                                        int n14 = (int) n13;
                                        // The upper index is clamped to the last index, so when
                                        // float rounding puts the final position at or just past
                                        // the end, the lookup stays in range.
                                        int upper = Math.min(n14 + 1, last);
                                        float n15 = list.get(n14);
                                        // Value equals lower + (upper - lower) times the
                                        // fractional part. For [10, 20, 40], point 5 is at
                                        // position 10/7 ≈ 1.43, giving 20 + 20 × 0.43 ≈ 28.6.
                                        list2.add(Float.valueOf((list.get(upper).floatValue() - n15) * (n13 - n14) + n15));
                                    }
                                }
                                LinkedList pendingSamples = activity2.pendingSamples;
                                // Samples still queued from the previous batch are moved into
                                // movementBuffer all at once, and the chart is redrawn, before the
                                // new batch is queued.
                                if (!pendingSamples.isEmpty()) {
                                    while (!pendingSamples.isEmpty()) {
                                        activity2.movementBuffer.addValue((Float) pendingSamples.poll());
                                    }
                                    activity2.updateChart();
                                }
                                // The new eight samples wait in the queue until sampleTask or the
                                // next batch consumes them.
                                for (Float floatValue2 : list2) {
                                    pendingSamples.offer(floatValue2);
                                }
                                // Only one VitalPollTask is created and posted. Later batches
                                // reuse the existing one for as long as sampleTask stays non-null.
                                if (activity2.sampleTask == null) {
                                    VitalPollTask sampleTask = activity2.sampleTask = new VitalPollTask(activity2, 1);
                                    activity2.sampleHandler.post(sampleTask);
                                }
                                View chart = activity2.chart;
                                // The value 0 is View.VISIBLE, so the chart is shown the first
                                // time usable samples arrive.
                                if (chart != null && chart.getVisibility() != 0) {
                                    activity2.chart.setVisibility(View.VISIBLE);
                                }
                            }
                            else {
                                // A null or empty sample string also leads to refillSamples.
                                activity2.refillSamples();
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
