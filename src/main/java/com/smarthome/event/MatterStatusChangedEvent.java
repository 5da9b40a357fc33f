/*
 * Immutable event pairing a piid with its new boolean value; both fields are final.
 */
package com.smarthome.event;

public class MatterStatusChangedEvent {

    public final int piid;
    public final boolean newValue;

    public MatterStatusChangedEvent(int piid, boolean newValue) {
        this.piid = piid;
        this.newValue = newValue;
    }
}
