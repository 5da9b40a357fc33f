package app.switches;

/**
 * Told when a SwitchState's enabled flag really changes (see ToggleRunnable).
 */
public interface SwitchListener {
    void onSwitchChanged(boolean enabled);
}
