/*
 * Releases a MediaPlayer once its playback completes and clears the activity's mediaPlayer field,
 * so the activity no longer refers to the released player. Both kinds release the player and clear
 * the field the same way.
 */
package ringtone;

import android.media.MediaPlayer;

import com.smarthome.alarm.ringtone.RingtoneSelectionActivity;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final RingtoneSelectionActivity activity;

    public PlaybackCompletionListener(RingtoneSelectionActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        RingtoneSelectionActivity ringtoneSelectionActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = RingtoneSelectionActivity.DEFAULT_POSITION;
                // getClass() serves only as a null check. A null activity throws here, before the
                // player is released.
                ringtoneSelectionActivity.getClass();
                mediaPlayer.release();
                // Clearing the field comes after release, so the reference is dropped only once
                // the player's resources are freed.
                ringtoneSelectionActivity.mediaPlayer = null;
                return;
            default:
                ringtoneSelectionActivity.getClass();
                mediaPlayer.release();
                ringtoneSelectionActivity.mediaPlayer = null;
                return;
        }
    }
}
