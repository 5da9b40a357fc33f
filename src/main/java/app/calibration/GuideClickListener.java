/*
 * Handles the buttons of the fourth placement guide step by action code: 1 selects the left side,
 * and any code other than 0 or 1 selects the right side. Code 0 confirms the choice, which needs a
 * selected placement. It clears the placement_guide preferences and starts submitting the
 * placement when no request is pending. Then it moves on to the personalized analysis step either
 * way.
 */
package app.calibration;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.smarthome.provisioning.PersonalizedAnalysisFragment;
import com.smarthome.provisioning.placement.PlacementGuide4Fragment;

public final class GuideClickListener implements View.OnClickListener {
    public final int action;
    public final PlacementGuide4Fragment fragment;

    public GuideClickListener(PlacementGuide4Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                PlacementGuide4Fragment placementGuide4Fragment = this.fragment;
                // With no side chosen yet, the tap does nothing, and the preferences are not
                // cleared.
                if (placementGuide4Fragment.placement == null) return;
                placementGuide4Fragment.requireActivity().getSharedPreferences("placement_guide", Context.MODE_PRIVATE).edit().clear().apply();
                String placement = placementGuide4Fragment.placement;
                // The pending flag keeps a second tap from submitting twice. retryCount and the
                // static giveUp flag are reset before the new submission starts.
                if (!placementGuide4Fragment.requestPending) {
                    placementGuide4Fragment.requestPending = true;
                    placementGuide4Fragment.retryCount = 0;
                    PlacementGuide4Fragment.giveUp = false;
                    PlacementGuide4Fragment.saveInstallationSite(placement, true);
                    placementGuide4Fragment.submitPlacement(placement);
                }
                PersonalizedAnalysisFragment personalizedAnalysisFragment = new PersonalizedAnalysisFragment();
                // The next step is shown whether or not a new request was started by this tap.
                placementGuide4Fragment.showStep(personalizedAnalysisFragment, false);
                return;
            }
            case 1: {
                PlacementGuide4Fragment placementGuide4Fragment = this.fragment;
                Handler handler = PlacementGuide4Fragment.mainHandler;
                String side = "left";
                placementGuide4Fragment.selectPlacement(side);
                return;
            }
        }
        PlacementGuide4Fragment placementGuide4Fragment = this.fragment;
        Handler handler = PlacementGuide4Fragment.mainHandler;
        String side = "right";
        placementGuide4Fragment.selectPlacement(side);
    }
}
