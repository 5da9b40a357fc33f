package app.logging;

public interface Logger2 {
    /**
     * Called once per message; the LogMessage is passed through unchanged.
     */
    void log(LogMessage logMessage);
}
