/*
 * Unchecked exception the startup code throws, wrapping failures such as missing classes or
 * initializer errors.
 */
package app.startup;

public final class StartupException extends RuntimeException {
    public StartupException(String message) {
        super(message);
    }

    public StartupException(String message, Throwable cause) {
        super(message, cause);
    }

    public StartupException(Throwable cause) {
        super(cause);
    }
}
