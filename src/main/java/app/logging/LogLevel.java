/*
 * Three log levels whose display text comes from toString through LogLevelSwitchMap: "ERROR",
 * "Warning" and "Debug".
 */
package app.logging;

import kotlin.NoWhenBranchMatchedException;

public enum LogLevel {
    ERROR,
    WARNING,
    DEBUG;

    @Override
    
    public String toString() {
        // An ordinal with no entry in the map reads 0 and reaches the throw.
        int index = LogLevelSwitchMap.$SwitchMap$app$logging$LogLevel[ordinal()];
        if (index == 1) {
            return "ERROR";
        }
        if (index == 2) {
            return "Warning";
        }
        if (index == 3) {
            return "Debug";
        }
        throw new NoWhenBranchMatchedException();
    }
}
