package app.player;

import android.media.MediaPlayer;

import com.smarthome.sleep.SleepAidSoundListActivity;

/**
 * Completion listener of a looping preview player, picked by kind. Kind 1 is the sleep-aid sound
 * list: a preview that still reaches its end starts again, so it plays until another sound is
 * chosen.
 */
public final class LoopCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object owner;

    public LoopCompletionListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        switch (this.kind) {
            default:
                SleepAidSoundListActivity activity = (SleepAidSoundListActivity) this.owner;
                if (activity.mediaPlayer == mp) {
                    mp.start();
                }
                return;
        }
    }
}
