package fensafen.flow;

/**
 * Told by AudioPlayer when a guide clip has played to its end.
 */
public interface PlaybackCompleteListener {
    void onPlaybackComplete(String fileName);
}
