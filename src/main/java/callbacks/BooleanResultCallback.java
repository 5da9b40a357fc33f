package callbacks;

/**
 * Receives a yes/no answer; TaskRunnable kind 11 answers whether the app's process is in the
 * foreground (foreground, foreground service or visible).
 */
public interface BooleanResultCallback {
    void onSuccess(boolean result);
}
