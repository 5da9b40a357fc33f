/*
 * Handles the buttons of the first placement calibration step, chosen by the action code. Action 0
 * asks for confirmation in a ConfirmDialog. The dialog's negative button closes it, and its
 * positive button runs an a_2 listener built with the fragment and dialog. Any other code starts
 * calibration: it marks the fragment busy, shows the loading state, and asks ActionSender for the
 * property identified by e.d, 9 and 5. A CalibrationCallback for the fragment receives the result.
 */
package app.calibration;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.smarthome.provisioning.placement.PlacementCalibration1Fragment;
import com.smarthome.spec.bean.GetPropertiesRequest;

import java.util.ArrayList;

import adapters.DialogCloseClickListener;

import app.callbacks.ActionSender;

import app.ui.ConfirmDialog;

public final class CalibrationClickListener implements View.OnClickListener {
    public final int action;
    public final PlacementCalibration1Fragment fragment;

    public CalibrationClickListener(PlacementCalibration1Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Fragment fragment = this.fragment;
                ConfirmDialog confirmDialog = new ConfirmDialog(fragment.requireActivity());
                confirmDialog.setTitle(2131951807);
                confirmDialog.setNegativeButtonText();
                confirmDialog.setPositiveButtonText(2131951991);
                confirmDialog.setNegativeButtonOnClickListener(new DialogCloseClickListener(confirmDialog, 2));
                com.google.android.material.snackbar.a_2 positiveListener = new com.google.android.material.snackbar.a_2(12, fragment, confirmDialog);
                confirmDialog.setPositiveButtonOnClickListener(positiveListener);
                confirmDialog.show();
                return;
            }
            default: {
                PlacementCalibration1Fragment placementCalibration1Fragment = this.fragment;
                // The hasPendingAction flag makes repeated taps do nothing while a request is
                // running. It is set before sending, and CalibrationResponseCallback clears it on
                // a no-person reply.
                if (placementCalibration1Fragment.hasPendingAction) return;
                placementCalibration1Fragment.hasPendingAction = true;
                placementCalibration1Fragment.setLoadingState(true);
                ArrayList arrayList = new ArrayList();
                arrayList.add(new GetPropertiesRequest.Param(com.bumptech.glide.e.d, 9, 5));
                ActionSender.getProperties(arrayList, new CalibrationCallback(placementCalibration1Fragment));
                return;
            }
        }
    }
}
