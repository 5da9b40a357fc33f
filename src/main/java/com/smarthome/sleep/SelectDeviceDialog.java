/*
 * Binds the device-choice sheet and its wireless volume slider. bindContentView binds the views
 * and asks for a device property through ActionSender, with ActivityResponseHandler as the reply
 * handler. It wires the row clicks to DeviceDialogClickListener and the SeekBar to TouchHandler
 * and d0_2, then registers with EventBus. selectedMode drives the row styling, and pendingVolume
 * decides whether volume events from the device move the slider. onDestroy undoes the EventBus
 * registration and drops everything queued on the two handlers.
 */
package com.smarthome.sleep;

import app.callbacks.ActionSender;

import app.sleep.callbacks.ActivityResponseHandler;
import app.sleep.callbacks.DeviceDialogClickListener;
import app.sleep.callbacks.DeviceSelectionListener;

import app.tasks.TaskRunnable;

import app.test.oqc.TouchHandler;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.d0_2;

import com.bumptech.glide.e;
import com.smarthome.event.DeviceVolumeChangedEvent;
import com.smarthome.spec.bean.GetPropertiesRequest;
import com.welvetra.recall.android.view.BaseBottomSheetDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bottom sheet for optional device selection (phone speaker vs. wireless speaker)
 * plus a volume slider that controls the wireless speaker.
 */
public class SelectDeviceDialog extends BaseBottomSheetDialog {

    // ── Views ─────────────────────────────────────────────────────────────────

    public LinearLayout option1Layout;
    public LinearLayout option2Layout;
    public SeekBar volumeSeekBar;
    public TextView option1Label, option2Label;

    // ── State ─────────────────────────────────────────────────────────────────

    /** 0 = local phone speaker, 1 = wireless speaker. */
    public int selectedMode;
    public int        volumeMode;
    public DeviceSelectionListener deviceSelector;
    // ── Thread handling ───────────────────────────────────────────────────────

    public TaskRunnable eventHandler;
    /**
     * Main-looper handlers that live as long as the dialog; onDestroy removes every message and
     * callback on both.
     */
    public final Handler touchHandler = new Handler(Looper.getMainLooper());
    public final Handler seekHandler = new Handler(Looper.getMainLooper());

    /**
     * -1 means no volume value is pending; any other value makes onDeviceVolumeChanged ignore
     * device events, so they do not overwrite it.
     */
    public int pendingVolume = -1;

    @Override
    public final int getLayoutId() {
        return R.layout.bottom_sheet_select_device;
    }

    @Override
    public final void bindContentView(View view) {
        option1Layout = view.findViewById(R.id.option1_layout);
        option2Layout = view.findViewById(R.id.option2_layout);
        volumeSeekBar = view.findViewById(R.id.volume_seekbar);
        option1Label = view.findViewById(R.id.option1_label);
        option2Label = view.findViewById(R.id.option2_label);

        // Request the device's current property value
        ArrayList params = new ArrayList<>();
        // Sent on every bind; the reply goes to ActivityResponseHandler, which is given this
        // dialog.
        params.add(new GetPropertiesRequest.Param(e.d,3, 2));
        ActionSender.getProperties(params,new ActivityResponseHandler(this,0));

        // ── Option 1 click — Local Phone Speaker ──────────────────────────────
        option1Layout.setOnClickListener(
                new DeviceDialogClickListener(this,0));

        // ── Option 2 click — Wireless Speaker ─────────────────────────────────
        option2Layout.setOnClickListener(
                new DeviceDialogClickListener(this,1));


        // ── Volume SeekBar (only used when wireless speaker is selected) ───────
        volumeSeekBar.setOnTouchListener(new TouchHandler(this,10));
        volumeSeekBar.setOnSeekBarChangeListener(
                new d0_2(this, 10)
        );

        // Styles the rows from selectedMode as it stands at bind time; as an int field it is 0
        // unless set earlier, which selects the phone row and hides the SeekBar.
        updateSelectionUi();

        // Register and subscribe to volume change
        EventBus.getDefault().register(this);
    }

    // ── UI helpers ────────────────────────────────────────────────────────────

    public final void updateSelectionUi() {
        // Any mode other than 0 takes the wireless branch and shows the SeekBar.
        if (selectedMode == 0) {
            option1Layout.setBackgroundResource(R.drawable.toggle_select_on);
            option2Layout.setBackgroundResource(R.drawable.toggle_select_off);
            option1Label.setTextColor(getContext().getResources().getColor(R.color.color_78b157));
            option2Label.setTextColor(getContext().getResources().getColor(R.color.color_777777));
            volumeSeekBar.setVisibility(View.GONE);
        } else {
            option1Layout.setBackgroundResource(R.drawable.toggle_select_off);
            option2Layout.setBackgroundResource(R.drawable.toggle_select_on);
            option1Label.setTextColor(getContext().getResources().getColor(R.color.color_777777));
            option2Label.setTextColor(getContext().getResources().getColor(R.color.color_78b157));
            volumeSeekBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        touchHandler.removeCallbacksAndMessages(null);
        seekHandler.removeCallbacksAndMessages(null);
    }

    /**
     * MAIN thread mode lets setProgress touch the view directly. With selectedMode 1 and nothing
     * pending, an event with volume 40 moves the slider to 40; while a value is pending or in
     * phone mode, the event is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceVolumeChanged(DeviceVolumeChangedEvent event) {
        if (pendingVolume == -1 && selectedMode == 1) {
            volumeSeekBar.setProgress(event.volume);
        }
    }
}
