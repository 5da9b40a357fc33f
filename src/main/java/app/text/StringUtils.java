package app.text;

public final class StringUtils {
    /**
     * The message text followed by the value, as in "Expected ..., but found: " + value.
     */
    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }
}
