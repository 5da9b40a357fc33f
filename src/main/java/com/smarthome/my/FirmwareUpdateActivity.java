/*
 * Runs the firmware update screen for the stored device. onCreate reads version details from
 * intent extras and starts a spinning loading view. If a device id is stored, it fetches the
 * newest-version detail from OTAService and hands the result or error to FirmwareUpdateCallback on
 * the main thread; with no id, it shows the intent's versions straight away. startUpdate posts the
 * latest version as JSON and switches to a progress view, and onUpdateStatus then maps stage codes
 * to progress, waiting, done or failure views. updateState records which view is showing and sets
 * the poll delay, and onDestroy cancels polling and disposes pending requests.
 */
package com.smarthome.my;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ActivityHelper;
import app.compat.AmbientPrefsHolder;
import app.compat.PrefsStore;
import app.dispatch.TaskRunnable;
import app.handler.ResultConsumer;
import app.tasks.ActivityClickListener;
import app.tasks.BackPressHandler;
import app.tasks.FirmwareUpdateCallback;

import com.smarthome.event.FirmwareUpdateEvent;
import com.smarthome.net.api.OTAService;
import com.smarthome.net.bean.GetOTANewestVersionDetailResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import app.network.ServiceLocator;

/**
 * Firmware update screen.
 */
public class FirmwareUpdateActivity extends AppCompatActivity {

    /**
     * State codes kept in updateState; schedulePoll only tells STATE_WAITING apart from the rest.
     */
    public static final int STATE_IDLE = 0;
    private static final int STATE_UPDATING = 1;
    private static final int STATE_WAITING = 2;
    private static final int STATE_DONE = 3;
    private static final int STATE_FAILED = 4;
    /**
     * Written by showVersionInfo, showProgress, showFailure and onUpdateStatus; it starts at
     * STATE_IDLE before any view is shown.
     */
    public int updateState = STATE_IDLE;

    public ImageView btnBack;
    public TextView tvTitle;
    public View checkingContainer;
    public View contentContainer;
    public ImageView loadingIcon;
    public TextView tvStatus;
    public TextView tvVersion;
    public TextView tvReleaseNotes;
    public View btnCancel;
    public View btnConfirm;
    public TextView cancelText;
    public TextView actionText;

    /**
     * Created in onCreate on the main looper; cancelPolling checks it for null because it can run
     * before this is set.
     */
    public Handler handler;
    public ObjectAnimator rotateAnimator;
    /**
     * Posted by schedulePoll and removed from the handler by cancelPolling.
     */
    public TaskRunnable pollTask;
    public Disposable pollDisposable;
    /**
     * Holds the version-detail fetch and the update request; clearing it in onDestroy disposes
     * both, so their callbacks do not touch views after destroy.
     */
    private final CompositeDisposable requestDisposables = new CompositeDisposable();

    public String latestVersion;
    public String currentVersion;
    public String releaseNotes;
    /**
     * Comes from the "onboarding_mode" extra and defaults to false; when true, back does nothing,
     * the back button is hidden, and the done and failure views show different buttons.
     */
    public boolean fromOnboarding;
    public GetOTANewestVersionDetailResult versionDetail;
    public String onboardingSession;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firmware_update);
        ActivityHelper.initWindow(this);

        // With no intent, the version and notes fields stay null and showVersionInfo shows "--"
        // for both versions.
        if (getIntent() != null) {
            latestVersion = getIntent().getStringExtra("latest_version");
            currentVersion = getIntent().getStringExtra("current_version");
            releaseNotes = getIntent().getStringExtra("release_notes");
            fromOnboarding = getIntent().getBooleanExtra("onboarding_mode", false);
        }

        if (fromOnboarding) {
            // Bound to this activity's lifecycle, so the callback is removed when the activity is
            // destroyed.
            getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(true, 0));
        }

        btnBack = findViewById(R.id.btn_back_now);
        tvTitle = findViewById(R.id.tv_title_firmware_update);
        checkingContainer = findViewById(R.id.fl_content);
        contentContainer = findViewById(R.id.ll_loading_container);
        loadingIcon = findViewById(R.id.iv_loading);
        tvStatus = findViewById(R.id.tv_status);
        tvVersion = findViewById(R.id.tv_version);
        tvReleaseNotes = findViewById(R.id.tv_release_notes);
        btnCancel = findViewById(R.id.btn_cancel);
        btnConfirm = findViewById(R.id.btn_confirm);
        cancelText = findViewById(R.id.tv_cancel);
        actionText = findViewById(R.id.tv_function_name);

        // In onboarding mode, hide back and show the onboarding title.
        if (fromOnboarding) {
            btnBack.setVisibility(View.GONE);
            tvTitle.setText(R.string.firmware_update_title);
        } else {
            btnBack.setOnClickListener(new ActivityClickListener(this, 0));
        }

        // The loading container is visible from the start and the content stays hidden until
        // showContent swaps them.
        checkingContainer.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.GONE);
        hideActionButtons();
        // One full turn every 1000 ms, repeated until showContent cancels it.
        rotateAnimator = ObjectAnimator.ofFloat(loadingIcon, "rotation", 0f, 360f);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.start();

        btnCancel.setOnClickListener(new ActivityClickListener(this, 1));
        btnConfirm.setOnClickListener(new ActivityClickListener(this, 2));

        handler = new Handler(Looper.getMainLooper());

        PrefsStore prefsStore = AmbientPrefsHolder.ambientPrefs;
        String uuid = prefsStore.getDeviceId();
        long serverUserId = prefsStore.getUid();
        // isEmpty is true for both null and "", so either one skips the network fetch.
        if (TextUtils.isEmpty(uuid)) {
            // Without a uuid, show the versions passed in the intent.
            showContent();
            showVersionInfo();
            return;
        }
        // The request runs on an io thread and results arrive on the main thread, so the callbacks
        // can update views; callback index 0 handles success and index 1 handles errors.
        requestDisposables.add(ServiceLocator.getInstance().create(OTAService.class).getOTANewestVersionDetail(serverUserId, uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new FirmwareUpdateCallback(this, 0),
                        new FirmwareUpdateCallback(this, 1)));
    }

    @Override
    public final void onBackPressed() {
        // Back is ignored in onboarding mode.
        if (fromOnboarding) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Polling is stopped before the requests are disposed, so a queued poll cannot start new
        // work after destroy.
        cancelPolling();
        requestDisposables.clear();
    }

    /**
     * Swaps the loading container for the content container and stops the spinner; the spinner is
     * not restarted anywhere in this class.
     */
    public final void showContent() {
        checkingContainer.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
    }

    public final void hideActionButtons() {
        btnCancel.setVisibility(View.GONE);
        btnConfirm.setVisibility(View.GONE);
    }

    /**
     * Missing versions are shown as "--". The notes view is made visible even when there are no
     * notes, in which case it keeps the text from the layout.
     */
    public final void showVersionInfo() {
        updateState = STATE_IDLE;
        if (!TextUtils.isEmpty(latestVersion)) {
            tvStatus.setText(getString(R.string.latest_version, latestVersion));
        } else {
            tvStatus.setText(getString(R.string.latest_version, "--"));
        }
        if (!TextUtils.isEmpty(currentVersion)) {
            tvVersion.setText(getString(R.string.current_version, currentVersion));
            tvVersion.setVisibility(View.VISIBLE);
        } else {
            tvVersion.setText(getString(R.string.current_version, "--"));
            tvVersion.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(releaseNotes)) {
            tvReleaseNotes.setText(releaseNotes);
        }
        tvReleaseNotes.setVisibility(View.VISIBLE);
        // Ends with only the confirm button showing, labelled "update now".
        showActionMessage(R.string.firmware_update_now);
    }

    // Shows only the confirm button, labelled with messageRes.
    public final void showActionMessage(int messageRes) {
        btnCancel.setVisibility(View.GONE);
        actionText.setText(messageRes);
        actionText.setTextSize(17);
        btnConfirm.setVisibility(View.VISIBLE);
    }

    /**
     * Returns without any visible change if there is no device id or no latest version. For
     * latestVersion "1.2.3", the body sent is {"firmware_version":"1.2.3"}.
     */
    public final void startUpdate() {
        PrefsStore prefsStore = AmbientPrefsHolder.ambientPrefs;
        String uuid = prefsStore.getDeviceId();
        long serverUserId = prefsStore.getUid();
        if (TextUtils.isEmpty(uuid) || TextUtils.isEmpty(latestVersion)) {
            return;
        }
        HashMap<String, String> body = new HashMap<>();
        body.put("firmware_version", latestVersion);
        RequestBody requestBody = RequestBody.create(
                new JSONObject(body).toString(), MediaType.parse("application/json"));

        // The view switches to 0% before the request is sent, so the buttons are hidden while the
        // request is pending.
        showProgress(0);
        requestDisposables.add(ServiceLocator.getInstance().create(OTAService.class).update(serverUserId, uuid, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ResultConsumer(7, this, uuid),
                        new FirmwareUpdateCallback(this, 2)));
    }

    /**
     * Puts the percentage into the status line, replaces the version line with the keep-online
     * tip, and hides the notes and both buttons.
     */
    public final void showProgress(int progress) {
        updateState = STATE_UPDATING;
        tvStatus.setText(getString(R.string.firmware_update_progress, progress));
        tvVersion.setText(R.string.firmware_update_keep_online);
        tvVersion.setVisibility(View.VISIBLE);
        tvReleaseNotes.setVisibility(View.GONE);
        hideActionButtons();
    }

    /**
     * Stops polling first. In onboarding mode, both buttons are shown: cancel carries the
     * send-logs text and confirm says "next". Otherwise only confirm is shown, with the send-logs
     * text.
     */
    public final void showFailure() {
        updateState = STATE_FAILED;
        cancelPolling();
        tvStatus.setText(R.string.firmware_update_failed);
        tvVersion.setVisibility(View.GONE);
        tvReleaseNotes.setVisibility(View.GONE);
        if (fromOnboarding) {
            cancelText.setText(R.string.firmware_update_fail_send_logs_sub);
            cancelText.setTextSize(16);
            actionText.setText(R.string.next);
            actionText.setTextSize(16);
            btnCancel.setVisibility(View.VISIBLE);
            btnConfirm.setVisibility(View.VISIBLE);
        } else {
            showActionMessage(R.string.firmware_update_fail_send_logs_sub);
        }
    }

    public final void schedulePoll() {
        // For example, in STATE_WAITING the next poll runs after 5000 ms; in every other state it
        // runs after 1000 ms.
        long delay = (updateState == STATE_WAITING) ? 5000L : 1000L;
        handler.postDelayed(pollTask, delay);
    }

    /**
     * Can be called repeatedly: the handler removal needs both objects to be set, and the dispose
     * step skips an already disposed subscription.
     */
    public final void cancelPolling() {
        if (handler != null && pollTask != null) {
            handler.removeCallbacks(pollTask);
        }
        if (pollDisposable != null && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
        }
    }

    /**
     * Stages 0 and 1 mean in progress: countDone 1 or 2 shows the percentage (null becomes 0), 3
     * or 4 shows the waiting view, and anything else shows 0%. Stage 2 is done, stages 3 and 4 are
     * failure, and other stages change nothing. Example: stage 1, countDone 2, percentage 45 calls
     * showProgress(45).
     */
    public final void onUpdateStatus(int stage, int countDone, Integer percentage) {
        switch (stage) {
            case 0:
            case 1:
                if (countDone == 1 || countDone == 2) {
                    showProgress(percentage != null ? percentage : 0);
                } else if (countDone == 3 || countDone == 4) {
                    // The waiting view also moves polling to the 5000 ms interval through
                    // schedulePoll.
                    updateState = STATE_WAITING;
                    tvStatus.setText(R.string.firmware_update_waiting);
                    tvVersion.setText(R.string.firmware_update_waiting_tip);
                    tvVersion.setVisibility(View.VISIBLE);
                    tvReleaseNotes.setVisibility(View.GONE);
                    hideActionButtons();
                } else {
                    showProgress(0);
                }
                break;
            case 2:
                // On completion, polling stops and the latest version is shown as the current one.
                // The FirmwareUpdateEvent is posted only when latestVersion is non-empty.
                updateState = STATE_DONE;
                cancelPolling();
                tvStatus.setText(R.string.firmware_update_completed);
                if (!TextUtils.isEmpty(latestVersion)) {
                    tvVersion.setText(getString(R.string.current_version, latestVersion));
                    EventBus.getDefault()
                            .post(new FirmwareUpdateEvent(latestVersion));
                } else {
                    tvVersion.setText(getString(R.string.current_version, "--"));
                }
                tvVersion.setVisibility(View.VISIBLE);
                tvReleaseNotes.setVisibility(View.GONE);
                // Onboarding keeps a "next" confirm button so the flow can continue; outside
                // onboarding, no buttons remain.
                if (fromOnboarding) {
                    showActionMessage(R.string.next);
                } else {
                    hideActionButtons();
                }
                break;
            case 3:
            case 4:
                showFailure();
                break;
        }
    }
}
