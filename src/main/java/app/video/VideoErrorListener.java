/*
 * Closes the fullscreen player when the media player reports an error; returning true tells
 * MediaPlayer the error was handled, so no completion callback follows.
 */
package app.video;

import android.media.MediaPlayer;

import com.smarthome.common.video.FullscreenVideoPlayerActivity;

/**
 * A video that can't be played closes the player.
 */
public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final FullscreenVideoPlayerActivity activity;

    public VideoErrorListener(FullscreenVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        activity.finish();
        return true;
    }
}
