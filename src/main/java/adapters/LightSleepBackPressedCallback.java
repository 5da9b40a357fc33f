/*
 * Handles system back for several screens, with the mode choosing which cast and action apply to
 * target. Modes 0 and 1 show the discard dialog on the two alarm forms unless one is already
 * showing. Modes 2 to 5 send the task to the background from the guide fragments, and the default
 * also saves the placement fragment's current step first. It is constructed enabled, so it
 * intercepts back presses as soon as it is registered.
 */
package adapters;

import androidx.activity.OnBackPressedCallback;

import com.smarthome.alarm.CreateAlarmActivity;
import com.smarthome.alarm.CreateLightSleepAlarmActivity;
import com.smarthome.provisioning.HealthConnectPermissionGuideFragment;
import com.smarthome.provisioning.LightSleepAlarmGuideFragment;
import com.smarthome.provisioning.NotificationPermissionGuideFragment;
import com.smarthome.provisioning.PersonalizedAnalysisFragment;
import com.smarthome.provisioning.placement.BasePlacementFragment;

public final class LightSleepBackPressedCallback extends OnBackPressedCallback {
    public final int mode;
    /**
     * Typed as Object because it serves both activities and fragments; a mode paired with the
     * wrong target class throws ClassCastException on the cast.
     */
    public final Object target;

    public LightSleepBackPressedCallback(Object obj, int i) {
        super(true);
        this.mode = i;
        this.target = obj;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        switch (this.mode) {
            case 0:
                CreateAlarmActivity createAlarmActivity = (CreateAlarmActivity) this.target;
                // dialogShown keeps repeated back presses from stacking a second discard dialog.
                if (!createAlarmActivity.dialogShown) {
                    createAlarmActivity.showDiscardDialog();
                    return;
                }
                return;
            case 1:
                CreateLightSleepAlarmActivity createLightSleepAlarmActivity = (CreateLightSleepAlarmActivity) this.target;
                if (!createLightSleepAlarmActivity.dialogShown) {
                    createLightSleepAlarmActivity.showDiscardDialog();
                    return;
                }
                return;
            case 2:
                ((HealthConnectPermissionGuideFragment) this.target).requireActivity().moveTaskToBack(true);
                return;
            case 3:
                ((LightSleepAlarmGuideFragment) this.target).requireActivity().moveTaskToBack(true);
                return;
            case 4:
                ((NotificationPermissionGuideFragment) this.target).requireActivity().moveTaskToBack(true);
                return;
            case 5:
                ((PersonalizedAnalysisFragment) this.target).requireActivity().moveTaskToBack(true);
                return;
            default:
                BasePlacementFragment basePlacementFragment = (BasePlacementFragment) this.target;
                // The current step is saved before the task goes to the background, while the
                // fragment is still attached.
                basePlacementFragment.saveStep(basePlacementFragment.getStep());
                basePlacementFragment.requireActivity().moveTaskToBack(true);
                return;
        }
    }
}
