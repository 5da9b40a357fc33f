package app.logging;

// Ordinal lookup for switches that only single out DEBUG.
public abstract class DebugLevelSwitchMap {
    public static final int[] $SwitchMap$app$logging$LogLevel;

    static {
        // ERROR and WARNING keep 0, so switches using this map send them to their default branch.
        int[] ordinals = new int[LogLevel.values().length];
        try {
            ordinals[LogLevel.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$logging$LogLevel = ordinals;
    }
}
