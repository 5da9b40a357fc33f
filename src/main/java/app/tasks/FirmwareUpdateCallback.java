/*
 * Handles the RxJava results of firmware update requests for a FirmwareUpdateActivity, with the
 * branch chosen by type: 0 takes the newest version detail, 3 takes polled update progress, and 1,
 * 2 and other values take errors. Every branch writes straight into the activity's fields and
 * views, so accept must run on the thread that may touch those views. Type 0 either starts the
 * progress poll, when the device reports an update in progress, or compares versions to pick the
 * screen. Type 3 and the default branch keep the poll going through schedulePoll until the job
 * status leaves 0 and 1.
 */
package app.tasks;

import android.text.TextUtils;
import android.view.View;

import app.compat.AmbientPrefsHolder;
import app.compat.FirmwareGate;
import app.dispatch.TaskRunnable;

import com.smarthome.R;
import com.smarthome.my.FirmwareUpdateActivity;
import com.smarthome.net.base.BaseResponse;
import com.smarthome.net.bean.GetOTANewestVersionDetailResult;
import com.smarthome.net.bean.GetOTAUpdateProgressResult;

import io.reactivex.rxjava3.functions.Consumer;

public final class FirmwareUpdateCallback implements Consumer {
    /**
     * Selects the branch in accept. The value passed to accept must match that branch's cast, a
     * BaseResponse for 0 and 3 and a Throwable for the others, or a ClassCastException follows.
     */
    public final int type;
    public final FirmwareUpdateActivity activity;

    public FirmwareUpdateCallback(FirmwareUpdateActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object value) {
        FirmwareUpdateActivity firmwareUpdateActivity = this.activity;
        switch (this.type) {
            case 0:
                BaseResponse baseResponse = (BaseResponse) value;
                // showContent runs before the null check, so it also happens for an empty response
                // or empty data.
                firmwareUpdateActivity.showContent();
                if (baseResponse == null || baseResponse.data == null) {
                    firmwareUpdateActivity.showVersionInfo();
                    return;
                }
                GetOTANewestVersionDetailResult getOTANewestVersionDetailResult = (GetOTANewestVersionDetailResult) baseResponse.data;
                firmwareUpdateActivity.versionDetail = getOTANewestVersionDetailResult;
                GetOTANewestVersionDetailResult.LatestFirmwareInfo latestFirmwareInfo = getOTANewestVersionDetailResult.latestFirmwareInfo;
                // latestVersion only changes when the server sends a non-empty version; otherwise
                // the previous value stays and is used in the comparison below.
                if (latestFirmwareInfo != null && !TextUtils.isEmpty(latestFirmwareInfo.version)) {
                    firmwareUpdateActivity.latestVersion = firmwareUpdateActivity.versionDetail.latestFirmwareInfo.version;
                }
                // The server's currentVersion only fills an empty field, so a version the activity
                // already holds wins over the reported one.
                if (!TextUtils.isEmpty(firmwareUpdateActivity.versionDetail.currentVersion) && TextUtils.isEmpty(firmwareUpdateActivity.currentVersion)) {
                    firmwareUpdateActivity.currentVersion = firmwareUpdateActivity.versionDetail.currentVersion;
                }
                GetOTANewestVersionDetailResult.LatestFirmwareInfo latestFirmwareInfo2 = firmwareUpdateActivity.versionDetail.latestFirmwareInfo;
                if (latestFirmwareInfo2 != null && !TextUtils.isEmpty(latestFirmwareInfo2.releaseNote)) {
                    firmwareUpdateActivity.releaseNotes = firmwareUpdateActivity.versionDetail.latestFirmwareInfo.releaseNote;
                }
                GetOTANewestVersionDetailResult getOTANewestVersionDetailResult2 = firmwareUpdateActivity.versionDetail;
                // An update already running on the device skips the version comparison entirely:
                // its progress is shown and polling restarts.
                if (getOTANewestVersionDetailResult2.inProgress && getOTANewestVersionDetailResult2.progress != null) {
                    firmwareUpdateActivity.onboardingSession = getOTANewestVersionDetailResult2.progress.jobId;
                    // A blank job id from the server is replaced with the one saved in the
                    // firmware gate, but only when the screen came from onboarding and the gate
                    // exists.
                    if (TextUtils.isEmpty(firmwareUpdateActivity.onboardingSession) && firmwareUpdateActivity.fromOnboarding) {
                        FirmwareGate gate = AmbientPrefsHolder.ambientPrefs.getFirmwareGate();
                        if (gate != null) {
                            firmwareUpdateActivity.onboardingSession = gate.jobId;
                        }
                    }
                    firmwareUpdateActivity.onUpdateStatus(firmwareUpdateActivity.versionDetail.progress.jobStatus, firmwareUpdateActivity.versionDetail.progress.latestStage, firmwareUpdateActivity.versionDetail.progress.latestStageProgress);
                    // cancelPolling is called before pollTask is overwritten with the new
                    // TaskRunnable, which the handler runs after 1000 ms.
                    firmwareUpdateActivity.cancelPolling();
                    TaskRunnable taskRunnable = new TaskRunnable(firmwareUpdateActivity, 11);
                    firmwareUpdateActivity.pollTask = taskRunnable;
                    firmwareUpdateActivity.handler.postDelayed(taskRunnable, 1000L);
                    return;
                }
                // upToDate stays false when either version is empty, which leads to
                // showVersionInfo.
                boolean upToDate = false;
                if (!TextUtils.isEmpty(firmwareUpdateActivity.latestVersion) && !TextUtils.isEmpty(firmwareUpdateActivity.currentVersion)) {
                    String current = firmwareUpdateActivity.currentVersion;
                    String latest = firmwareUpdateActivity.latestVersion;
                    // Splitting on dot or underscore, current 1.2.10 against latest 1.2.9 compares
                    // 1=1, then 2=2, then 10-9=1, so difference is 1 and upToDate is true. 1.2
                    // against 1.2.0 gives difference 0, also true. 1.2 against 1.3 gives -1, which
                    // is false.
                    String[] split = current.split("[._]");
                    String[] split2 = latest.split("[._]");
                    int length = split.length;
                    int length2 = split2.length;
                    int max = Math.max(length, length2);
                    int difference = 0;
                    int i2 = 0;
                    // Compares the versions part by part; missing or non-numeric parts count as 0
                    while (i2 < max) {
                        int parseInt = 0;
                        if (i2 < length) {
                            try {
                                parseInt = Integer.parseInt(split[i2]);
                            } catch (NumberFormatException e) {
                                parseInt = 0;
                            }
                        }
                        int parseInt2 = 0;
                        if (i2 < length2) {
                            try {
                                parseInt2 = Integer.parseInt(split2[i2]);
                            } catch (NumberFormatException e) {
                                parseInt2 = 0;
                            }
                        }
                        if (parseInt != parseInt2) {
                            difference = parseInt - parseInt2;
                            break;
                        }
                        i2++;
                    }
                    upToDate = difference >= 0;
                }
                if (upToDate) {
                    // When current is equal or newer, updateState becomes 5, and the status string
                    // depends on fromOnboarding.
                    firmwareUpdateActivity.updateState = 5;
                    firmwareUpdateActivity.tvStatus.setText(firmwareUpdateActivity.fromOnboarding ? R.string.firmware_update_onboarding_available : R.string.firmware_update_available);
                    if (!TextUtils.isEmpty(firmwareUpdateActivity.currentVersion)) {
                        firmwareUpdateActivity.tvVersion.setText(firmwareUpdateActivity.getString(R.string.firmware_update_current_version, new Object[]{firmwareUpdateActivity.currentVersion}));
                    } else {
                        firmwareUpdateActivity.tvVersion.setText(firmwareUpdateActivity.getString(R.string.firmware_update_current_version, new Object[]{"--"}));
                    }
                    firmwareUpdateActivity.tvVersion.setVisibility(View.VISIBLE);
                    // From onboarding, release notes are hidden and an action message is shown.
                    // Otherwise notes are shown, keeping their old text if releaseNotes is empty,
                    // and the action buttons are hidden.
                    if (firmwareUpdateActivity.fromOnboarding) {
                        firmwareUpdateActivity.tvReleaseNotes.setVisibility(View.GONE);
                        firmwareUpdateActivity.showActionMessage(R.string.firmware_update_auto);
                        return;
                    } else {
                        if (!TextUtils.isEmpty(firmwareUpdateActivity.releaseNotes)) {
                            firmwareUpdateActivity.tvReleaseNotes.setText(firmwareUpdateActivity.releaseNotes);
                        }
                        firmwareUpdateActivity.tvReleaseNotes.setVisibility(View.VISIBLE);
                        firmwareUpdateActivity.hideActionButtons();
                        return;
                    }
                }
                firmwareUpdateActivity.showVersionInfo();
                return;
            case 1:
                Throwable error = (Throwable) value;
                // A failed version request ends on the same screen as an empty response: content
                // plus version info.
                firmwareUpdateActivity.getClass();
                error.getMessage();
                firmwareUpdateActivity.showContent();
                firmwareUpdateActivity.showVersionInfo();
                return;
            case 2:
                Throwable error2 = (Throwable) value;
                firmwareUpdateActivity.getClass();
                error2.getMessage();
                // The error goes to com.bumptech.glide.f_2.g before showFailure switches the
                // screen.
                com.bumptech.glide.f_2.g(error2);
                firmwareUpdateActivity.showFailure();
                return;
            case 3:
                BaseResponse baseResponse2 = (BaseResponse) value;
                if (baseResponse2 != null && baseResponse2.data != null) {
                    firmwareUpdateActivity.getClass();
                    GetOTAUpdateProgressResult getOTAUpdateProgressResult = (GetOTAUpdateProgressResult) baseResponse2.data;
                    int jobStatus = getOTAUpdateProgressResult.jobStatus;
                    firmwareUpdateActivity.onUpdateStatus(jobStatus, getOTAUpdateProgressResult.latestStage, getOTAUpdateProgressResult.latestStageProgress);
                    // Polling continues only while jobStatus is 0 or 1. Any other status is shown
                    // by onUpdateStatus, and no further poll is scheduled from here.
                    if (jobStatus != 0 && jobStatus != 1) {
                        return;
                    }
                    firmwareUpdateActivity.schedulePoll();
                    return;
                }
                // A null response or null data skips onUpdateStatus but still schedules the next
                // poll.
                firmwareUpdateActivity.schedulePoll();
                return;
            default:
                Throwable error3 = (Throwable) value;
                firmwareUpdateActivity.getClass();
                error3.getMessage();
                // A failed progress request also schedules another poll, so a request error does
                // not stop polling.
                firmwareUpdateActivity.schedulePoll();
                return;
        }
    }
}
