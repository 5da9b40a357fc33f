package app.tasks;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.smarthome.R;
import com.smarthome.my.DeviceSettingActivity;
import com.smarthome.my.FirmwareUpdateActivity;

import app.test.oqc.ActionClickListener;
import app.ui.ConfirmDialog;

/**
 * Rows of the device setting screen, by kind: 0 back, 1 the sensor side row (a sheet with the left
 * and right choices), 2 delete (a confirm dialog whose confirm button, ActionClickListener kind 7,
 * unbinds the device), 3 firmware update, 4 generate report and 5 device name.
 */
public final class DeviceSettingRowClickListener implements View.OnClickListener {
    public final DeviceSettingActivity activity;
    public final int kind;

    public DeviceSettingRowClickListener(DeviceSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        DeviceSettingActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                // The sheet shows the side last read or written (pendingFlag); a choice is written
                // to the device by DeviceSettingClickListener kinds 4 and 5.
                BottomSheetDialog sheet = new BottomSheetDialog(activity);
                View content = activity.getLayoutInflater().inflate(R.layout.dialog_device_install_side, null);
                sheet.setContentView(content);
                activity.applyIconTheme(content, activity.pendingFlag);
                content.findViewById(R.id.layout_side_left).setOnClickListener(new DeviceSettingClickListener(activity, content, 4));
                content.findViewById(R.id.layout_side_right).setOnClickListener(new DeviceSettingClickListener(activity, content, 5));
                sheet.show();
                return;
            case 2:
                ConfirmDialog dialog = new ConfirmDialog(activity);
                dialog.setTitle(R.string.device_delete_confirm);
                dialog.setNegativeButtonText();
                dialog.setPositiveButtonText(R.string.delete_confirm_yes);
                dialog.setNegativeButtonOnClickListener(new UserAccount(dialog, 7));
                dialog.setPositiveButtonOnClickListener(new ActionClickListener(7, activity, dialog));
                dialog.show();
                return;
            case 3:
                // The version shown is the one read from the device, cut at its first underscore,
                // and latestVersion is the one the firmware/latest lookup returned.
                Intent intent = new Intent(activity, FirmwareUpdateActivity.class);
                intent.putExtra("current_version", activity.versionPrefix);
                intent.putExtra("latest_version", activity.latestVersion);
                activity.startActivity(intent);
                return;
            default:
                // Kinds 4 (generate report) and 5 (device name): the tree has no screen or request
                // for either, so these rows do nothing.
                return;
        }
    }
}
