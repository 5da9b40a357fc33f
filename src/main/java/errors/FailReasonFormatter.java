package errors;

/**
 * Normalises a failure reason before it goes into analytics properties: one line, trimmed and
 * capped, never null.
 */
public final class FailReasonFormatter {
    public static final int MAX_LENGTH = 200;

    private FailReasonFormatter() {
    }

    public static String format(String reason) {
        if (reason == null) {
            return "";
        }
        String line = reason.replaceAll("\\s+", " ").trim();
        return line.length() > MAX_LENGTH ? line.substring(0, MAX_LENGTH) : line;
    }
}
