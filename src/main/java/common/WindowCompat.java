package common;

/**
 * The logging module that MainApplication registers in CacheHolder under its simple name; it must
 * be registered before an error is logged (c_2.B looks it up).
 */
public final class WindowCompat {
}
