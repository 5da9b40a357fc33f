package androidx.camera.core.impl;

import app.callback3.LogLevel;
import app.digest.ProvisioningLogger;

import java.io.File;
import java.util.Date;

/**
 * The app's small callbacks, chosen by kind: new d_2(owner, kind).
 * Kind 18: the log sink of a provisioning session (its owner is the ProvisioningLogger); c_2.a
 * holds it while a session runs, and each line logged through c_2 is appended to the session's
 * log file after its header.
 */
public final class d_2 implements fensafen.flow.PlaybackCompleteListener, app.sleep.callbacks.DeviceSelectionListener, app.breathing.DayClickListener, androidx.activity.result.ActivityResultCallback,
        app.breathing.ReportResultListener {
    public final Object owner;
    public final int kind;

    public d_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public final void e(LogLevel level, String tag, String message) {
        switch (this.kind) {
            case 18: {
                final ProvisioningLogger logger = (ProvisioningLogger) this.owner;
                final String line = ProvisioningLogger.LOG_TIME_FORMAT.format(new Date()) + " "
                        + level + "/" + tag + ": " + message + "\n";
                final File file;
                synchronized (logger.lock) {
                    logger.dirty = true;
                    file = logger.logFile;
                }
                // The single-thread executor keeps lines after the header and before the result.
                if (file != null) {
                    logger.executor.submit(() -> ProvisioningLogger.writeToFile(file, line, true));
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Kind 20: the state machine of the space experience hears a guide clip end. The clips that
     * open a waiting step lead into it: welcome into walking to bed, the sleep aid clip into
     * keeping still, time to wake into the snooze question, out of bed into the sleep report.
     */
    @Override
    public final void onPlaybackComplete(String fileName) {
        switch (this.kind) {
            default: {
                fensafen.flow.SleepStateMachine machine = (fensafen.flow.SleepStateMachine) this.owner;
                fensafen.flow.SleepStage next;
                if (machine.stage == fensafen.flow.SleepStage.WELCOME) {
                    next = fensafen.flow.SleepStage.WALK_TO_BED;
                } else if (machine.stage == fensafen.flow.SleepStage.SLEEP_AID_MODE) {
                    next = fensafen.flow.SleepStage.DONT_MOVE;
                } else if (machine.stage == fensafen.flow.SleepStage.TIME_TO_WAKE) {
                    next = fensafen.flow.SleepStage.WANT_TO_SNOOZE;
                } else if (machine.stage == fensafen.flow.SleepStage.OUT_OF_BED) {
                    next = fensafen.flow.SleepStage.SLEEP_REPORT;
                } else {
                    return;
                }
                machine.setStage(next);
                machine.activity.onGuideStep(machine.stage);
                return;
            }
        }
    }

    /**
     * Kind 19: the breathing screen's device choice. A new device ends a running session on the
     * old one first, and the choice is kept in the shared callback factory as the ambient sound
     * screen does.
     */
    @Override
    public final void onSelected(int mode) {
        switch (this.kind) {
            default: {
                com.smarthome.sleep.Breathing478Activity activity = (com.smarthome.sleep.Breathing478Activity) this.owner;
                if (mode == activity.deviceType) {
                    return;
                }
                if (activity.isRunning) {
                    activity.stopSession();
                }
                activity.deviceType = mode;
                app.sleep.callbacks.CallbackHolder.callbackFactory.setSelectedDevice(mode);
                activity.updateSoundIcon();
                return;
            }
        }
    }

    /**
     * Kind 12: the week refetched on the home screen (owner HomeFragment) after membership turned
     * active; the selected day's report is shown on the UI thread, as HomeReportUiListener does.
     */
    @Override
    public final void onReportResult(elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report report, boolean success) {
        com.smarthome.main.HomeFragment fragment = (com.smarthome.main.HomeFragment) this.owner;
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new androidx.activity.o_2(26, fragment, report));
        }
    }

    /**
     * Kind 11: a day cell of a home week row (owner: the WeekRowHolder) was clicked; the row marks
     * the day selected and the strip's listener gets the day's report.
     */
    @Override
    public final void onDayClick(app.breathing.DayReport day) {
        app.breathing.WeekRowHolder row = (app.breathing.WeekRowHolder) this.owner;
        row.dayAdapter.selectedDate = day.date;
        row.dayAdapter.notifyDataSetChanged();
        if (row.weekAdapter.dayClickListener != null) {
            row.weekAdapter.dayClickListener.onReportLoaded(day.report, day.date);
        }
    }

    /**
     * Kind 16: the Health Connect permissions the user granted (owner the Health Connect guide);
     * what is still missing is checked off the main thread (HealthConnectPermissionRunnable step 0).
     * Kind 17: the notification permission answer (owner the notification guide); the flow moves
     * on to the light sleep alarm guide either way.
     */
    @Override
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 16: {
                com.smarthome.provisioning.HealthConnectPermissionGuideFragment fragment =
                        (com.smarthome.provisioning.HealthConnectPermissionGuideFragment) this.owner;
                if (fragment.isAdded()) {
                    app.compat.AppExecutors.executor.execute(new app.provisioning.ui.HealthConnectPermissionRunnable(
                            fragment, fragment.requireContext().getApplicationContext(), 0));
                }
                return;
            }
            case 17:
                ((com.smarthome.provisioning.NotificationPermissionGuideFragment) this.owner).showNextGuide();
                return;
            default:
                return;
        }
    }
}
