/*
 * Shares one PrefsStore built with kind 1, which opens the "XYUserSP" store.
 */
package app.compat;

public abstract class AmbientPrefsHolder {
    public static final PrefsStore ambientPrefs = new PrefsStore(1);
}
