package app.media;

import android.media.MediaPlayer;

import fensafen.flow.AudioPlayer;

/**
 * Completion listener of one guide clip of AudioPlayer: the finished player is released and the
 * player's listener is told which clip ended.
 */
public final class LoopCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayer player;
    public final String fileName;

    public LoopCompletionListener(AudioPlayer player, String fileName) {
        this.player = player;
        this.fileName = fileName;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // A clip replaced by a later play() has already been released, so only the current
        // player's end is reported.
        if (this.player.mediaPlayer != mp) {
            return;
        }
        this.player.releasePlayer();
        if (this.player.completionListener != null) {
            this.player.completionListener.onPlaybackComplete(this.fileName);
        }
    }
}
