/*
 * Subscriber callbacks for the membership activity: kind 0 receives a state and any other kind
 * receives an error. A received state is shown on the activity, and t0_2.k is called with a fixed
 * resource id when the state carries an error or comes from the cache. On an error the activity
 * shows the manager's current state instead and t0_2.k is called with the same id.
 */
package app.membership;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.membership.MembershipActivity;
import com.smarthome.membership.model.MembershipError;
import com.smarthome.membership.model.MembershipState;

import io.reactivex.rxjava3.functions.Consumer;

public final class MembershipStateConsumer implements Consumer {
    public final int kind;

    public final MembershipActivity activity;

    public MembershipStateConsumer(final MembershipActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(final Object obj) {
        final MembershipActivity activity = this.activity;

        switch (kind) {
            case 0:
                final MembershipState s = (MembershipState) obj;
                activity.updateState(s);

                // Only a server state with error NONE skips the call; e.g. a cache state with
                // error NONE still triggers it.
                if (s.error != MembershipError.NONE || s.source == MembershipState.Source.CACHE) {
                    t0_2.k(2131952286);
                }

                break;
            default:
                // The throwable is only cast here; its content does not affect what happens.
                final Throwable t = (Throwable) obj;
                activity.updateState(MembershipManager.instance.currentState());
                t0_2.k(2131952286);
                break;
        }
    }
}
