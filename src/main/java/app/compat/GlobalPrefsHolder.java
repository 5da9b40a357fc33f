/*
 * Shares one PrefsStore built with kind 0, which opens "app_global_prefs".
 */
package app.compat;

public abstract class GlobalPrefsHolder {
    public static final PrefsStore globalPrefs = new PrefsStore(0);
}
