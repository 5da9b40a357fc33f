/*
 * The table is built once in the static initializer; slots for ordinals never set stay 0. WARNING
 * has ordinal 1, so ordinals[1] is 2 and toString returns "Warning".
 */
package app.logging;

// Maps each level's ordinal to its case number in LogLevel.toString().
public abstract class LogLevelSwitchMap {
    public static final int[] $SwitchMap$app$logging$LogLevel;

    static {
        int[] ordinals = new int[LogLevel.values().length];
        try {
            // Catching NoSuchFieldError leaves a slot at 0 if a constant is absent at run time.
            ordinals[LogLevel.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LogLevel.WARNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LogLevel.DEBUG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$logging$LogLevel = ordinals;
    }
}
