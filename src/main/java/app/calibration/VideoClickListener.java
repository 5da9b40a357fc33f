/*
 * Handles two buttons of the placement video step. Action 0 opens the full-screen video player for
 * a raw resource id. Any other code moves to the second placement guide step and passes along the
 * fragment's code.
 */
package app.calibration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.smarthome.common.video.FullscreenVideoPlayerActivity;
import com.smarthome.provisioning.placement.PlacementGuide2Fragment;
import com.smarthome.provisioning.placement.PlacementVideoFragment;

public final class VideoClickListener implements View.OnClickListener {
    public final int action;
    public final PlacementVideoFragment fragment;

    public VideoClickListener(PlacementVideoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PlacementVideoFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                // requireContext throws if the fragment is not attached, so this path assumes the
                // fragment is still on screen.
                Context context = fragment.requireContext();
                Intent intent = new Intent(context, FullscreenVideoPlayerActivity.class);
                intent.putExtra("extra_raw_res_id", 2131886095);
                context.startActivity(intent);
                return;
            }
        }
        long code = fragment.getCode();
        Fragment placementGuide2Fragment = new PlacementGuide2Fragment();
        // The bundle holds one entry: the fragment's code as a long under the key "code".
        Bundle bundle = new Bundle(1);
        bundle.putLong("code", code);
        placementGuide2Fragment.setArguments(bundle);
        fragment.showStep(placementGuide2Fragment, true);
    }
}
