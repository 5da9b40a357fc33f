/*
 * Forwards the media session's play, pause and stop transport controls to the same-named methods
 * of the SleepPlaybackService given at construction; other callbacks keep
 * MediaSessionCompat.Callback's default behaviour.
 */
package app.sleep.callbacks;

import android.support.v4.media.session.MediaSessionCompat;

import com.smarthome.sleep.SleepPlaybackService;

/**
 * MediaSession callback forwarding transport controls to the playback service.
 */
public final class MediaSessionCallback extends MediaSessionCompat.Callback {
    public final SleepPlaybackService service;

    public MediaSessionCallback(SleepPlaybackService service) {
        this.service = service;
    }

    @Override
    public void onPause() {
        service.pause();
    }

    @Override
    public void onPlay() {
        service.play();
    }

    @Override
    public void onStop() {
        service.stop();
    }
}
