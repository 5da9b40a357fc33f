/*
 * Single click listener whose originalIndex selects one of several unrelated actions, casting
 * target and argument to the types that branch expects. The branches cover sending test commands
 * to the device, posting a chosen calendar date, switching the scenario of the current report, and
 * dismissing a card to open a guide. Others edit an alarm, log out, unbind the device, start a
 * data export, or change the server region. Network branches run through Rx with work on an app
 * executor and results observed on the Android main thread.
 */
package app.test.oqc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.alarm.CreateAlarmActivity;
import com.smarthome.alarm.CreateLightSleepAlarmActivity;
import com.smarthome.event.DateSelectedEvent;
import com.smarthome.main.HomeFragment;
import com.smarthome.my.DeviceSettingActivity;
import com.smarthome.my.ExportDataActivity;
import com.smarthome.my.RegionSelectionActivity;
import com.smarthome.net.api.ProvisionalService;
import com.smarthome.net.api.SleepService;
import com.smarthome.net.api.UserDataManageNetApiImpl;
import com.smarthome.net.api.UserNetApiImpl;
import com.smarthome.fensafen.FensaFenGuideActivity;
import com.smarthome.spec.bean.ActionRequest;
import com.smarthome.test.AmbientSoundTestActivity;
import com.smarthome.test.SpeakerTestActivity;

import app.callbacks.ActionSender;
import app.callbacks.TargetModeConsumer;
import app.calendar.month.CalendarDay;
import app.calendar.month.MonthDayHolder;
import app.compat.AmbientPrefsHolder;
import app.compat.AppComponents;
import app.compat.PrefsStore;
import app.callback3.AppExecutors;
import app.callback3.CallbackHandler;
import app.callback3.PrefStore;
import app.callback3.ServerRegion;
import app.dispatch.ReleaseGuard;
import app.dispatch2.DismissClickListener;
import app.dispatch2.HomeCallback;
import app.network.ServiceLocator;
import app.tasks.ExportDataResultCallback;
import app.tasks.RegionActionClickListener;
import app.tasks.RegionInfo;
import app.ui.ConfirmDialog;
import app.ui.DescribeDialog;
import adapters.Alarm;
import adapters.AlarmListAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 0 through 8 have their own cases; any other value falls to the region-selection
     * default.
     */
    public final int originalIndex;
    /**
     * Expected type depends on originalIndex; a mismatch throws ClassCastException in onClick.
     */
    public final Object target;
    public final Object argument;

    @Override
    public final void onClick(View view) {
        Intent intent;
        int requestCode;
        switch (this.originalIndex) {
            case 0:
                String soundName = (String) this.argument;
                String[] soundNames = AmbientSoundTestActivity.soundNames;
                AmbientSoundTestActivity ambientSoundTestActivity = (AmbientSoundTestActivity) this.target;
                try {
                    // The payload combines fixed playback settings with the activity's current
                    // volume and the tapped sound name. It is sent as a single string parameter
                    // with index 2.
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("type", "voice.white_noise");
                    jSONObject.put("play_time", 30);
                    jSONObject.put("is_auto_control", true);
                    jSONObject.put("volume", ambientSoundTestActivity.volume);
                    jSONObject.put("name", soundName);
                    jSONObject.put("light_control", true);
                    jSONObject.put("light_brightness", 30);
                    String payload = jSONObject.toString();
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(new ActionRequest.StringIn(2, payload));
                    // The callback keeps the sound name as its text, so its result handling can
                    // refer to the sound played.
                    ActionSender.sendAction(com.bumptech.glide.e.d, 12, 2, arrayList, new AmbientSoundCallback(ambientSoundTestActivity, soundName));
                    return;
                } catch (JSONException e) {
                    AmbientSoundTestActivity.showToast();
                    return;
                }
            case 1:
                String command = (String) this.argument;
                int startIndex = SpeakerTestActivity.startIndex;
                SpeakerTestActivity speakerTestActivity = (SpeakerTestActivity) this.target;
                ArrayList speakerParams = new ArrayList();
                // The command string is sent unchanged as the only parameter, with index 7.
                speakerParams.add(new ActionRequest.StringIn(7, command));
                ActionSender.sendAction(com.bumptech.glide.e.d, 4, 2, speakerParams, new AppComponents(speakerTestActivity));
                return;
            case 2:
                CalendarDay calendarDay = (CalendarDay) this.argument;
                // The event is posted before the activity finishes, so the selected date leaves
                // with the calendar closing. An enter animation of 0 means none; the exit uses
                // calendar_exit.
                EventBus.getDefault().post(new DateSelectedEvent(calendarDay.getDate()));
                Activity activity = ((MonthDayHolder) this.target).adapter.activity;
                activity.finish();
                activity.overridePendingTransition(0, com.welvetra.sleepal.android.R.anim.calendar_exit);
                return;
            case 3:
                ((DescribeDialog) this.argument).dismiss();
                HomeFragment homeFragment = (HomeFragment) this.target;
                if (homeFragment.report == null || homeFragment.report.getMeta() == null) {
                    t0_2.k(2131952408);
                    return;
                }
                String uuid = homeFragment.report.getMeta().getUuid();
                PrefsStore session = AmbientPrefsHolder.ambientPrefs;
                long uid = session.getUid();
                String deviceId = session.getDeviceId();
                // The scenario switch sends an empty JSON object as its body. The report's uuid
                // also goes to the success consumer.
                RequestBody create = RequestBody.create(MediaType.parse("application/json"), "{}");
                ((SleepService) ServiceLocator.getInstance().create(SleepService.class)).switchScenario(uid, deviceId, uuid, create).subscribeOn(Schedulers.from(AppExecutors.executor)).observeOn(AndroidSchedulers.mainThread()).subscribe(new app.handler.ResultConsumer(2, homeFragment, uuid), new HomeCallback(homeFragment, 2));
                return;
            case 4:
                PrefStore prefStore = AmbientPrefsHolder.ambientPrefs.prefs;
                if (prefStore != null) {
                    // The flag is written only when a PrefStore exists; the card is hidden either
                    // way.
                    prefStore.putBoolean("should_show_sleepal_space_card", false);
                }
                ((View) this.argument).setVisibility(View.GONE);
                Context context = ((HomeFragment) this.target).getActivity();
                if (context == null) {
                    // If the fragment has no activity, the clicked view's context is used instead.
                    context = view.getContext();
                }
                if (context != null) {
                    // While ReleaseGuard's released flag is set, a message is shown instead of opening
                    // the guide.
                    if (ReleaseGuard.getInstance().released) {
                        t0_2.k(2131952477);
                        return;
                    } else {
                        context.startActivity(new Intent(context, FensaFenGuideActivity.class));
                        return;
                    }
                } else {
                    return;
                }
            case 5:
                Alarm alarm = (Alarm) this.argument;
                AlarmListAdapter alarmListAdapter = (AlarmListAdapter) this.target;
                // Light-sleep alarms open the light-sleep editor with request code 93, others the
                // normal editor with 91. Both get alarm_mode 1 and the alarm itself, and results
                // return to alarmActivity under those codes.
                if (alarm.isLightSleepAlarm()) {
                    intent = new Intent(alarmListAdapter.alarmActivity, CreateLightSleepAlarmActivity.class);
                    requestCode = 93;
                } else {
                    intent = new Intent(alarmListAdapter.alarmActivity, CreateAlarmActivity.class);
                    requestCode = 91;
                }
                intent.putExtra("alarm_mode", 1);
                intent.putExtra("alarm", alarm);
                alarmListAdapter.alarmActivity.startActivityForResult(intent, requestCode);
                return;
            case 6:
                ((ConfirmDialog) this.argument).dismiss();
                UserNetApiImpl.logout(new CallbackHandler(21));
                return;
            case 7:
                ((ConfirmDialog) this.argument).dismiss();
                DeviceSettingActivity deviceSettingActivity = (DeviceSettingActivity) this.target;
                PrefsStore deviceSession = AmbientPrefsHolder.ambientPrefs;
                ((ProvisionalService) ServiceLocator.getInstance().create(ProvisionalService.class)).unbindDevice(deviceSession.getUid(), deviceSession.getDeviceId()).subscribeOn(Schedulers.from(app.compat.AppExecutors.executor)).observeOn(AndroidSchedulers.mainThread()).subscribe(new TargetModeConsumer(deviceSettingActivity, 3), new app.callbacks.ResultConsumer(11));
                return;
            case 8:
                ((ConfirmDialog) this.argument).dismiss();
                ExportDataActivity exportDataActivity = (ExportDataActivity) this.target;
                // The returned request is stored on the activity as pendingRequest.
                exportDataActivity.pendingRequest = UserDataManageNetApiImpl.submitDataExportTask(new ExportDataResultCallback(exportDataActivity, 1));
                return;
            default:
                // For example, with EUROPE selected, tapping a EUROPE entry whose name differs
                // from the selected code passes the check. Tapping the region already selected
                // outside Europe does nothing.
                RegionSelectionActivity regionSelectionActivity = (RegionSelectionActivity) this.target;
                RegionInfo regionInfo = (RegionInfo) this.argument;
                ServerRegion currentRegion = regionSelectionActivity.getSelectedRegion();
                ServerRegion region = regionInfo.region;
                // Only act when the region (or, within Europe, the code) actually changes
                if (currentRegion != region || region == ServerRegion.EUROPE && !TextUtils.equals(regionSelectionActivity.getSelectedRegionCode(), regionInfo.name)) {
                    // Opened from login, the region is saved and the clients rebuilt at once
                    // (onRegionSelected), then the activity finishes with RESULT_OK (-1).
                    // Otherwise a confirmation dialog defers the switch to its positive button.
                    if (regionSelectionActivity.getFromLogin()) {
                        regionSelectionActivity.onRegionSelected(regionInfo);
                        regionSelectionActivity.setResult(-1);
                        regionSelectionActivity.finish();
                    } else {
                        DescribeDialog dialog = new DescribeDialog(regionSelectionActivity);
                        dialog.setTitle(2131952488);
                        dialog.describeView.setText(2131952487);
                        dialog.negativeButton.setText(2131951839);
                        dialog.positiveButton.setText(2131951889);
                        // The negative button only dismisses. The positive button hands the
                        // activity, the dialog and the chosen region to RegionActionClickListener.
                        dialog.setNegativeButtonOnClickListener(new DismissClickListener(dialog, 1));
                        dialog.setPositiveButtonOnClickListener(new RegionActionClickListener(regionSelectionActivity, 0, dialog, regionInfo));
                        dialog.show();
                    }
                }
                return;
        }
    }

    /**
     * Nothing is validated; callers must pair each index with matching target and argument types.
     */
    public ActionClickListener(int originalIndex, Object target, Object argument) {
        this.originalIndex = originalIndex;
        this.target = target;
        this.argument = argument;
    }
}
