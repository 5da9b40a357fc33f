/*
 * Plays one audio clip at a time from the app's assets under audio/, replacing any clip already
 * playing. play always releases the previous MediaPlayer first, so mediaPlayer holds at most one
 * player. completionListener is only stored here, for other code to read.
 */
package fensafen.flow;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import app.media.LoopCompletionListener;
import com.smarthome.fensafen.FensaFenExperienceActivity;

public final class AudioPlayer {
    public PlaybackCompleteListener completionListener;
    /**
     * Holds the application context rather than the activity passed in, so the player keeps no
     * reference to the activity.
     */
    public final Context context;
    public MediaPlayer mediaPlayer;

    public AudioPlayer(FensaFenExperienceActivity fensaFenExperienceActivity) {
        this.context = fensaFenExperienceActivity.getApplicationContext();
    }

    public final void play(String str) {
        releasePlayer();
        try {
            // Any failure, such as a missing asset, is swallowed, and play then returns without
            // sound and without throwing.
            AssetFileDescriptor openFd = this.context.getAssets().openFd("audio/" + str);
            MediaPlayer mediaPlayer = new MediaPlayer();
            this.mediaPlayer = mediaPlayer;
            mediaPlayer.setDataSource(openFd.getFileDescriptor(), openFd.getStartOffset(), openFd.getLength());
            // The descriptor is closed once its offset and length have been handed to the player.
            openFd.close();
            this.mediaPlayer.setLooping(false);
            this.mediaPlayer.setOnCompletionListener(new LoopCompletionListener(this, str));
            this.mediaPlayer.setOnErrorListener(new SilentErrorListener());
            // prepare runs synchronously on the caller's thread before start is called.
            this.mediaPlayer.prepare();
            this.mediaPlayer.start();
        } catch (Exception ignored) {
        }
    }

    /**
     * stop is called only while the player is playing. Errors from stop or release are ignored and
     * the field is cleared regardless, so a later play always starts fresh.
     */
    public final void releasePlayer() {
        if (this.mediaPlayer != null) {
            try {
                if (this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.stop();
                }
                this.mediaPlayer.release();
            } catch (Exception ignored) {
            }
            this.mediaPlayer = null;
        }
    }

    public void setOnPlaybackCompleteListener(PlaybackCompleteListener playbackCompleteListener) {
        this.completionListener = playbackCompleteListener;
    }
}
