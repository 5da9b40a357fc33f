/*
 * Immutable event carrying a new membership state in a final field set once.
 */
package com.smarthome.event;

import com.smarthome.membership.model.MembershipState;

public class MembershipChangedEvent {
    public final MembershipState state;

    public MembershipChangedEvent(MembershipState state) {
        this.state = state;
    }
}
