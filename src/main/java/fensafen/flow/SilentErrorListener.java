/*
 * Media error listener that reports every error as unhandled, so MediaPlayer goes on to call its
 * completion listener.
 */
package fensafen.flow;

import android.media.MediaPlayer;

public final class SilentErrorListener implements MediaPlayer.OnErrorListener {

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
