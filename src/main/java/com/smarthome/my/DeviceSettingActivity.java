/*
 * Shows a device's settings, first as a spinning loading state while three properties are
 * requested, then as content once resetUi swaps the two. Reads go through
 * ActionSender.getProperties with a TaskDispatcher. setUint8Property writes the first of those
 * properties through a ResultCallback. The static helpers take the activity as a parameter and
 * update its views. Taps are routed by index to DeviceSettingRowClickListener or
 * DeviceSettingClickListener. A FirmwareUpdateEvent on the main thread replaces the shown firmware
 * version and hides the update dot.
 */
package com.smarthome.my;

import app.ActivityHelper;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ActionSender;
import app.compat.AmbientPrefsHolder;
import app.compat.AppUtil;
import app.dispatch2.TaskDispatcher;
import app.tasks.DeviceSettingClickListener;
import app.tasks.DeviceSettingRowClickListener;

import adapters.ResultCallback;

import com.bumptech.glide.e;
import com.smarthome.event.FirmwareUpdateEvent;
import com.smarthome.spec.bean.GetPropertiesRequest;
import com.smarthome.spec.bean.SetPropertiesRequest;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceSettingActivity extends AppCompatActivity {
    public static final int defaultVisibility = 0;

    public TextView statusText;
    public TextView idText;
    public TextView versionText;
    public TextView modelText;
    public View firmwareRow;
    public View updateTipView;
    public ImageView updateDotView;
    public View firstIconRow;
    public ImageView iconView;
    public RelativeLayout loadingLayout;
    public LinearLayout contentLayout;
    public ImageView spinnerIcon;
    public ObjectAnimator spinnerAnimator;
    public byte pendingFlag = 0;
    /**
     * Set from FirmwareUpdateEvent to the newest version text shown.
     */
    public String latestVersion;
    /** The firmware version read from the device, up to its first underscore. */
    public String versionPrefix;
    public String deviceName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_setting);

        loadingLayout = findViewById(R.id.layout_loading);
        contentLayout = findViewById(R.id.layout_content);
        spinnerIcon = findViewById(R.id.img_loading_spinner);

        ActivityHelper.applyWindowStyle(this);

        statusText = findViewById(R.id.txt_uninstall_status);
        firmwareRow = findViewById(R.id.item_firmware_update);
        // DeviceSettingRowClickListener indices in this method: 0 back, 1 uninstall, 2 delete, 3
        // firmware, 4 report, 5 device name.
        firmwareRow.setOnClickListener(new DeviceSettingRowClickListener(this, 3));

        findViewById(R.id.item_generate_report).setOnClickListener(new DeviceSettingRowClickListener(this, 4));
        findViewById(R.id.item_device_name).setOnClickListener(new DeviceSettingRowClickListener(this, 5));

        idText = findViewById(R.id.txt_device_id);
        versionText = findViewById(R.id.txt_firmware_version);
        modelText = findViewById(R.id.txt_model_number);
        firstIconRow = findViewById(R.id.icon_row_first);
        updateTipView = findViewById(R.id.txt_firmware_update_tip);
        updateDotView = findViewById(R.id.dot_firmware_update);
        iconView = findViewById(R.id.img_status_icon);

        firstIconRow.setOnClickListener(new DeviceSettingClickListener(this, 3));

        ImageView backBtn = findViewById(R.id.btn_back);
        backBtn.setOnClickListener(new DeviceSettingRowClickListener(this, 0));

        TextView uninstallText = findViewById(R.id.txt_uninstall);
        // Null-checked so a layout without this id leaves the click unset instead of failing.
        if (uninstallText != null) {
            uninstallText.setOnClickListener(new DeviceSettingRowClickListener(this, 1));
        }

        TextView testBtn4 = findViewById(R.id.txt_test_hidden_1);
        if (testBtn4 != null) {
            // These three views are hidden but still get DeviceSettingClickListener indices 0 to
            // 2, so making one visible is enough to enable it.
            testBtn4.setVisibility(View.GONE);
            testBtn4.setOnClickListener(new DeviceSettingClickListener(this, 0));
        }
        TextView testBtn5 = findViewById(R.id.txt_test_hidden_2);
        if (testBtn5 != null) {
            testBtn5.setVisibility(View.GONE);
            testBtn5.setOnClickListener(new DeviceSettingClickListener(this, 1));
        }
        TextView testBtn6 = findViewById(R.id.txt_test_hidden_3);
        if (testBtn6 != null) {
            testBtn6.setVisibility(View.GONE);
            testBtn6.setOnClickListener(new DeviceSettingClickListener(this, 2));
        }

        TextView deleteBtn = findViewById(R.id.txt_delete);
        AppUtil.adjustBottomMargin(this, deleteBtn);

        deleteBtn.setOnClickListener(new DeviceSettingRowClickListener(this, 2));

        // Starts in the loading state; the content stays hidden until resetUi swaps the two.
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        // One full turn per second, repeated until it is cancelled in resetUi or onDestroy.
        spinnerAnimator = ObjectAnimator.ofFloat(spinnerIcon, "rotation", 0f, 360f);
        spinnerAnimator.setDuration(1000);
        spinnerAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        spinnerAnimator.start();

        ArrayList<GetPropertiesRequest.Param> params = new ArrayList<>();
        // The first triple is the same property that setUint8Property writes.
        params.add(new GetPropertiesRequest.Param(e.d, 9, 2));
        params.add(new GetPropertiesRequest.Param(e.d, 1, 4));
        params.add(new GetPropertiesRequest.Param(e.d, 9, 1));

        // The result goes to a TaskDispatcher built with this activity and code 13.
        ActionSender.getProperties(params, new TaskDispatcher(this, 13));

        // Registered after the views are found, because the firmware handler writes to versionText
        // and updateDotView.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The animator repeats forever, so it is cancelled here to stop it running against a
        // destroyed activity.
        if (spinnerAnimator != null) {
            spinnerAnimator.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirmwareUpdateEvent(FirmwareUpdateEvent event) {
        // A null version leaves the current text and the dot as they are.
        if (event.newVersion != null) {
            latestVersion = event.newVersion;
            versionText.setText(event.newVersion);
            updateDotView.setVisibility(View.GONE);
        }
    }

    public static void setUint8Property(DeviceSettingActivity activity, byte value, Runnable onSuccess) {
        ArrayList<SetPropertiesRequest.Uint8Param> params = new ArrayList<>();
        // Writes value to the property read first in onCreate; ResultCallback receives the
        // activity, the value and onSuccess.
        params.add(new SetPropertiesRequest.Uint8Param(e.d, 9, 2, (short) value));
        ActionSender.setProperties(params, new ResultCallback(activity, value, onSuccess));
    }

    public final void applyIconTheme(View view, byte value) {
        ImageView icon1 = view.findViewById(R.id.img_left_icon);
        ImageView icon2 = view.findViewById(R.id.img_right_icon);
        ImageView icon3 = view.findViewById(R.id.img_right_badge1);
        ImageView icon4 = view.findViewById(R.id.img_right_badge2);
        TextView label1 = view.findViewById(R.id.txt_left_label);
        TextView label2 = view.findViewById(R.id.txt_right_label);

        // 0 gives the left pair the "on" drawables and a white label; any other value moves them
        // to the right pair, with the opposite side greyed out.
        if (value == 0) {
            icon1.setImageResource(R.drawable.ic_device_setting_status_on_left);
            icon2.setImageResource(R.drawable.ic_device_setting_status_on_right);
            icon3.setImageResource(R.drawable.ic_device_setting_status_off_left);
            icon4.setImageResource(R.drawable.ic_device_setting_status_off_right);
            label1.setTextColor(getColor(R.color.white));
            label2.setTextColor(getColor(R.color.text_grey));
        } else {
            icon3.setImageResource(R.drawable.ic_device_setting_status_on_left);
            icon4.setImageResource(R.drawable.ic_device_setting_status_on_right);
            icon1.setImageResource(R.drawable.ic_device_setting_status_off_left);
            icon2.setImageResource(R.drawable.ic_device_setting_status_off_right);
            label2.setTextColor(getColor(R.color.white));
            label1.setTextColor(getColor(R.color.text_grey));
        }
    }

    public static void showStatusLabel(DeviceSettingActivity activity, byte value) {
        // 0 maps to the "on" string and every other value to "off", the same split as
        // applyIconTheme.
        int resId = value == 0 ? R.string.on : R.string.off;
        activity.statusText.setText(activity.getText(resId));
    }

    public static void resetUi(DeviceSettingActivity activity) {
        activity.statusText.setText("--");
        // Device id from preferences; null or empty shows "--".
        String email = AmbientPrefsHolder.ambientPrefs.getDeviceId();
        if (email == null || email.isEmpty()) {
            activity.idText.setText("--");
        } else {
            activity.idText.setText(email);
        }
        activity.versionText.setText("--");
        activity.modelText.setText("--");
        // Swaps loading for content and stops the spinner, ending the state set up in onCreate.
        activity.loadingLayout.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.VISIBLE);
        if (activity.spinnerAnimator != null) {
            activity.spinnerAnimator.cancel();
        }
    }
}
