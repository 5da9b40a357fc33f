/*
 * Delayed retry that resubmits a placement scene key through the fragment held by its
 * GuideResultCallback. The action value is 0 when posted from onError and 1 when posted after a
 * failed result, but run does the same in both cases.
 */
package app.calibration;

import android.os.Handler;

import com.smarthome.provisioning.placement.PlacementGuide4Fragment;

public final class GuideRetryRunnable implements Runnable {
    public final int action;
    public final GuideResultCallback guide;
    public final String sceneKey;

    public GuideRetryRunnable(GuideResultCallback guideResultCallback, String sceneKey, int action) {
        this.action = action;
        this.sceneKey = sceneKey;
        this.guide = guideResultCallback;
    }

    @Override
    public final void run() {
        String str = this.sceneKey;
        GuideResultCallback onResponseCallback = this.guide;
        Handler handler = PlacementGuide4Fragment.mainHandler;
        onResponseCallback.fragment.submitPlacement(str);
    }
}
