package app.video;

import android.media.MediaPlayer;

import com.smarthome.common.video.FullscreenVideoPlayerActivity;

/**
 * The end of the video: with looping it starts over, otherwise it stops at the end with the
 * controls shown.
 */
public final class LoopCompletionListener implements MediaPlayer.OnCompletionListener {
    public final FullscreenVideoPlayerActivity activity;
    public final int kind;

    public LoopCompletionListener(FullscreenVideoPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        FullscreenVideoPlayerActivity activity = this.activity;
        if (activity.loopEnabled) {
            activity.videoView.seekTo(0);
            activity.videoView.start();
            return;
        }
        activity.updatePlayIcon(false);
        activity.savedPosition = 0;
        activity.handler.removeCallbacks(activity.hideControlsTask);
        activity.controlsVisible = true;
        activity.setControlsVisible(true);
    }
}
