package app.device;

/**
 * The bed state the device reports in property 11.1 of the space experience, and the state
 * commands the app sends back. The ordinals 1 to 8 pick the guide stage (see MultiTask); value is
 * the byte on the wire.
 */
public enum BedState {
    INITIAL(0),
    WELCOME(1),
    IN_BED(2),
    SLEEP_AID(3),
    VITAL_DETECTION(4),
    TIME_TO_WAKE(5),
    ALARM_PAUSED(6),
    TIME_TO_GET_UP(7),
    OUT_OF_BED(8),
    CORE_DETECTION(9);

    public final int value;

    BedState(int value) {
        this.value = value;
    }

    /**
     * An unknown value reads as INITIAL, which records the state and leaves the stage alone.
     */
    public static BedState fromValue(int value) {
        for (BedState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return INITIAL;
    }
}
