package common;

/**
 * A start-up module that MainApplication registers in CacheHolder under its simple name.
 * ActivityTracker looks it up, once the user agreement is accepted, when the app changes between
 * foreground and background.
 */
public final class ThemeCompat {
}
