/*
 * Routes each key and value pair to a static ClusterState, EndpointState or NodeState method
 * chosen by kind, always with the same StringBuilder, so successive calls write into one shared
 * text.
 */
package app.ui.dispatch;

import chip.devicecontroller.model.AttributeState;
import chip.devicecontroller.model.ClusterState;
import chip.devicecontroller.model.EndpointState;
import chip.devicecontroller.model.NodeState;
import chip.devicecontroller.model.Status;

import java.util.ArrayList;
import java.util.function.BiConsumer;

/**
 * Lambda-replacement for a BiConsumer that appends formatted state entries to a StringBuilder.
 *
 * The captured variable is the StringBuilder; the two consumer arguments arrive at {@link #accept}.
 */
public final class StateConsumer implements BiConsumer {
    public final int kind;
    /**
     * Shared by every accept call; this class neither clears nor replaces it, so text from earlier
     * calls stays.
     */
    public final StringBuilder builder;

    public StateConsumer(int kind, StringBuilder builder) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object arg0, Object arg1) {
        switch (kind) {
            case 0:
                ClusterState.i(builder, (Long) arg0, (AttributeState) arg1);
                return;
            case 1:
                ClusterState.a(builder, (Long) arg0, (ArrayList) arg1);
                return;
            case 2:
                ClusterState.b(builder, (Long) arg0, (Status) arg1);
                return;
            case 3:
                ClusterState.g(builder, (Long) arg0, (ArrayList) arg1);
                return;
            case 4:
                EndpointState.a(builder, (Long) arg0, (ClusterState) arg1);
                return;
            default:
                // Every kind above 4, and every negative kind, lands here. Unlike the other kinds,
                // the key must be an Integer, and a Long throws ClassCastException.
                NodeState.a(builder, (Integer) arg0, (EndpointState) arg1);
                return;
        }
    }
}
