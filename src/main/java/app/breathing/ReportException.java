/*
 * Checked exception with a message and an optional cause, thrown by SleepEmotionReflector.
 */
package app.breathing;

public class ReportException extends Exception {
    public ReportException(String message) {
        super(message);
    }

    public ReportException(String message, Throwable cause) {
        super(message, cause);
    }
}
