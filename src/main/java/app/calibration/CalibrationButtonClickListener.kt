/*
 * Routes a click on the second calibration screen to one of three behaviours chosen by action.
 * Action 0 builds and shows a ConfirmDialog whose positive button handler receives both the
 * fragment and the dialog. Action 1 and every other action leave the screen: finishing the host
 * activity when isFromCalibration2() is true, otherwise showing PlacementGuide4Fragment for the
 * same code. The exception is action 1 after a non-SUCCESS result, which returns to
 * PlacementCalibration1Fragment. Other actions also log an analytics event when continuing without
 * success.
 */
package app.calibration

import android.view.View
import app.ui.ConfirmDialog
import com.smarthome.provisioning.placement.PlacementCalibration1Fragment
import com.smarthome.provisioning.placement.PlacementCalibration2Fragment
import com.smarthome.provisioning.placement.PlacementGuide4Fragment
import adapters.DialogCloseClickListener
import error.codes.Analytics

/**
 * Click listener for the buttons of [PlacementCalibration2Fragment], selected by [action].
 */
class CalibrationButtonClickListener(
    val fragment: PlacementCalibration2Fragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val dlg = ConfirmDialog(fragment.requireActivity())
                dlg.setTitle(2131951807)
                dlg.setNegativeButtonText()
                dlg.setPositiveButtonText(2131951991)
                dlg.setNegativeButtonOnClickListener(DialogCloseClickListener(dlg, 3))
                dlg.setPositiveButtonOnClickListener(
                    com.google.android.material.snackbar.a_2(13, fragment, dlg)
                )
                dlg.show()
            }
            1 -> {
                // Only SUCCESS counts as finished. Any other result type sends the user back to
                // the first calibration step, carrying failureCount, code and calibrationId so the
                // retry keeps the same id and count.
                if (fragment.resultType == CalibrationStatus.SUCCESS) {
                    if (fragment.isFromCalibration2()) {
                        fragment.requireActivity().finish()
                    } else {
                        fragment.showStep(PlacementGuide4Fragment.newInstance(fragment.code), /* forward = */ false)
                    }
                } else {
                    fragment.showStep(
                        PlacementCalibration1Fragment.newInstance(
                            fragment.failureCount, fragment.code,
                            fragment.calibrationId
                        ),
                        /* forward = */ false
                    )
                }
            }
            else -> {
                // Tagged "settings" when isFromCalibration2() is true and "onboarding" otherwise,
                // and sent only if Analytics.shouldTrack accepts the calibration id.
                if (fragment.resultType != CalibrationStatus.SUCCESS) {
                    val type = if (fragment.isFromCalibration2()) "settings" else "onboarding"
                    val id = fragment.calibrationId
                    if (Analytics.shouldTrack(id)) {
                        Analytics.track("Calibration Continued Without Success", Analytics.calibrationProperties(type, id))
                    }
                }
                // Navigation matches action 1's success path, so continuing without success ends
                // where a successful calibration would.
                if (fragment.isFromCalibration2()) {
                    fragment.requireActivity().finish()
                } else {
                    fragment.showStep(PlacementGuide4Fragment.newInstance(fragment.code), /* forward = */ false)
                }
            }
        }
    }
}
