package app.switchstate;

/**
 * An on/off flag with the listener told of its changes; the listener is a
 * app.switches.SwitchListener.
 */
public final class SwitchState {
    public boolean enabled;
    public Object listener;
}
