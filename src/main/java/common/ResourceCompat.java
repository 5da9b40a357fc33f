package common;

/**
 * A start-up module that MainApplication registers in CacheHolder under its simple name.
 * ActivityTracker looks it up each time the app comes to the foreground or goes to the background.
 */
public final class ResourceCompat {
}
