/*
 * Handles clicks on the fullscreen player by acting directly on the activity's video view, play
 * icon, handler and control visibility, with one instance per control and the branch fixed at
 * construction. Starting playback or revealing the controls re-arms the auto-hide through
 * scheduleHide, while pausing cancels hideControlsTask.
 */
package app.video;

import android.view.View;

import com.smarthome.common.video.FullscreenVideoPlayerActivity;

/**
 * The video player's controls, chosen by kind: 0 back, 1 play/pause, 2 a tap on the video, which
 * shows or hides the controls.
 */
public final class ControlClickListener implements View.OnClickListener {
    public final FullscreenVideoPlayerActivity activity;
    public final int kind;

    public ControlClickListener(FullscreenVideoPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        FullscreenVideoPlayerActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                // The toggle reads the video view's live playing state, not a stored flag, so the
                // icon is set from what the video was actually doing.
                if (activity.videoView.isPlaying()) {
                    activity.videoView.pause();
                    activity.updatePlayIcon(false);
                    // A paused video keeps its controls on screen.
                    activity.handler.removeCallbacks(activity.hideControlsTask);
                } else {
                    activity.videoView.start();
                    activity.updatePlayIcon(true);
                    activity.scheduleHide();
                }
                return;
            default:
                // Any kind other than 0 or 1 lands here; the flag is flipped first so that
                // setControlsVisible and the scheduling check both see the new value.
                activity.controlsVisible = !activity.controlsVisible;
                activity.setControlsVisible(activity.controlsVisible);
                if (activity.controlsVisible) {
                    activity.scheduleHide();
                }
                return;
        }
    }
}
