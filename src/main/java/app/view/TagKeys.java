package app.view;

/**
 * The two view-tag keys that MultiTask kind 16 writes: timeTagKey gets the System.nanoTime() of
 * the update and clearTagKey is cleared. A key of -1 means that tag is not used.
 */
public final class TagKeys {
    public int timeTagKey = -1;
    public int clearTagKey = -1;
}
