/*
 * Holds one shared PrefsStore, created with argument 2, in a static field.
 */
package app.sleep.callbacks;

import app.compat.PrefsStore;

public abstract class CallbackHolder {
    public static final PrefsStore callbackFactory = new PrefsStore(2);
}
