/*
 * Handles two buttons on PlacementGuide3Fragment. Action 0 skips calibration: it finishes the
 * activity when the host CHIPToolActivity reports isFromCalibration(). Otherwise it logs
 * "Calibration Skipped" under a freshly generated id and moves to PlacementGuide4Fragment. Any
 * other action starts PlacementCalibration1Fragment with zero failures, the fragment's code and a
 * new random calibration id.
 */
package app.calibration

import android.view.View
import com.google.chip.chiptool.CHIPToolActivity
import com.smarthome.provisioning.placement.PlacementCalibration1Fragment
import com.smarthome.provisioning.placement.PlacementGuide3Fragment
import com.smarthome.provisioning.placement.PlacementGuide4Fragment
import error.codes.Analytics
import java.util.UUID

class Guide3ButtonClickListener(
    val fragment: PlacementGuide3Fragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // A host that is not a CHIPToolActivity yields null, so it takes the
                // skip-and-continue branch.
                if ((fragment.activity as? CHIPToolActivity)?.isFromCalibration() == true) fragment.requireActivity().finish()
                else {
                    val id = UUID.randomUUID().toString()
                    if (Analytics.shouldTrack(id)) Analytics.track("Calibration Skipped", Analytics.calibrationProperties("onboarding", id))
                    fragment.showStep(PlacementGuide4Fragment.newInstance(fragment.getCode()), true)
                }
            }
            else -> {
                fragment.showStep(PlacementCalibration1Fragment.newInstance(
                    0,
                    fragment.getCode(),
                    UUID.randomUUID().toString()
                ), true)
            }
        }
    }
}
