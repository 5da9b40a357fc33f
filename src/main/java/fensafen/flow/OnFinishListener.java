package fensafen.flow;

/**
 * Told by ResultFragment when the user leaves the result summary.
 */
public interface OnFinishListener {
    void onFinish();
}
