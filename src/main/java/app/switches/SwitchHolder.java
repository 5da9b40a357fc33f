package app.switches;

import app.switchstate.SwitchState;

/**
 * Holds the switch state that a ToggleRunnable of a type other than 0 writes.
 */
public final class SwitchHolder {
    public SwitchState state;
}
