package app.video;

import android.media.MediaPlayer;

import com.smarthome.common.video.FullscreenVideoPlayerActivity;

/**
 * Starts the video once it is ready: the bar and the duration take its length, playback starts
 * at the saved position and the progress loop and the auto-hide of the controls begin.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final FullscreenVideoPlayerActivity activity;

    public VideoPreparedListener(FullscreenVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        FullscreenVideoPlayerActivity activity = this.activity;
        int duration = activity.videoView.getDuration();
        activity.seekBar.setMax(duration);
        activity.durationText.setText(FullscreenVideoPlayerActivity.formatTime(duration));
        if (activity.savedPosition > 0) {
            activity.videoView.seekTo(activity.savedPosition);
        }
        activity.videoView.start();
        activity.updatePlayIcon(true);
        activity.handler.removeCallbacks(activity.progressUpdater);
        activity.handler.post(activity.progressUpdater);
        activity.scheduleHide();
    }
}
