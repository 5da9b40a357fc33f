/*
 * Tests one object by kind: kind 0 uses ClusterState.c on a JSONObject, kind 1 uses
 * SpecPayload.isError on a PropertyResult.
 */
package app.ui.dispatch;

import chip.devicecontroller.model.ClusterState;

import com.smarthome.spec.bean.PropertyResult;
import com.smarthome.spec.bean.SpecPayload;

import java.util.function.Predicate;

import javax.jmdns.impl.DNSQuestion;

import org.json.JSONObject;

/**
 * Lambda-replacement for filter predicates used in state handling.
 */
public final class StatePredicate implements Predicate {
    public final int kind;

    public StatePredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            case 0:
                return ClusterState.c((JSONObject) o);
            case 1:
                return SpecPayload.isError((PropertyResult) o);
            default:
        }
        // All other kinds leave the switch and reach this line, so their argument must be a
        // DNSQuestion.
        return ((DNSQuestion) o).isUnique();
    }
}
