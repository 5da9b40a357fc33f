/*
 * Rx Function that turns membership responses into MembershipState values and pushes them into a
 * MembershipManager, with the branch chosen by kind. Kind 0 handles refresh results, and the
 * default branch, used with kind 2 for redeem results, does the same work: it passes the user id
 * and info to t0_2.i, builds a server state and updates the manager. Kind 1 serves onErrorReturn.
 * It rebuilds a MembershipInfo from this user's values in the membership_state preferences and
 * returns a cache state, or an unknown state carrying the error when no status is stored. Every
 * branch updates the manager before returning the state.
 */
package app.membership;

import android.content.Context;
import android.content.SharedPreferences;

import app.callback3.AppContextHolder;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.membership.model.MembershipError;
import com.smarthome.membership.model.MembershipErrorException;
import com.smarthome.membership.model.MembershipInfo;
import com.smarthome.membership.model.MembershipState;
import com.smarthome.membership.model.MembershipStatus;

import io.reactivex.rxjava3.functions.Function;

public final class MembershipMapper implements Function {
    public final int kind;

    public final MembershipManager manager;

    public final long userId;

    public MembershipMapper(final MembershipManager manager, final long userId, final int kind) {
        this.kind = kind;
        this.manager = manager;
        this.userId = userId;
    }

    @Override
    public final Object apply(final Object object) {
        switch (kind) {
            case 0:
                final MembershipInfo info = (MembershipInfo) object;
                final MembershipManager target = manager;
                final long uid = userId;
                t0_2.i(uid, info);

                final MembershipState state = MembershipState.server(info);
                target.updateState(state);
                return (Object) state;
            case 1:
                final Throwable t = (Throwable) object;
                final MembershipManager fallbackTarget = manager;

                // Fall back to the cached membership, else report the error.
                final SharedPreferences p = AppContextHolder.appContext.getSharedPreferences("membership_state", Context.MODE_PRIVATE);
                final long user = userId;
                // Each key is built by t0_2.g from the user id and a field name.
                final String key = t0_2.g(user, "status");
                final String status = p.getString(key, null);
                final MembershipInfo cachedInfo;

                // A missing status key means nothing is used from the cache, whatever the other
                // keys hold.
                if (status == null) {
                    cachedInfo = null;
                } else {
                    // A missing timestamp reads as -1, and any negative stored value becomes null
                    // in the rebuilt info.
                    final long from = AppContextHolder.appContext.getSharedPreferences("membership_state", Context.MODE_PRIVATE).getLong(t0_2.g(user, "valid_from"), -1L);
                    final long at = AppContextHolder.appContext.getSharedPreferences("membership_state", Context.MODE_PRIVATE).getLong(t0_2.g(user, "expires_at"), -1L);
                    final String transaction = AppContextHolder.appContext.getSharedPreferences("membership_state", Context.MODE_PRIVATE).getString(t0_2.g(user, "transaction"), null);
                    // The rebuilt info is passed through normalize; whether the result is non-null
                    // decides between a cache state and an unknown state below.
                    cachedInfo = new MembershipInfo(
                        MembershipStatus.fromServerValue(status), 
                        (from >= 0L ? Long.valueOf(from) : null), 
                        (at >= 0L ? Long.valueOf(at) : null),
                        transaction
                    ).normalize();
                }

                final MembershipState resultState;

                // Cached data takes priority over the error: a failed refresh with a stored status
                // yields a cache state and the throwable is ignored.
                if (cachedInfo != null) {
                    resultState = MembershipState.cache(cachedInfo);
                } else {
                    final boolean isMembershipError = t instanceof MembershipErrorException;
                    String serverMessage = null;

                    // A MembershipErrorException supplies its own error and server message; any
                    // other throwable is reported as NETWORK_UNAVAILABLE with its getMessage text,
                    // e.g. a timeout exception's message.
                    final MembershipError membershipError = isMembershipError 
                        ? ((MembershipErrorException) t).error
                        : MembershipError.NETWORK_UNAVAILABLE;

                    serverMessage = isMembershipError 
                        ? ((MembershipErrorException) t).serverMessage
                        : t != null ? t.getMessage() : null;
                    
                    resultState = MembershipState.unknown(membershipError, serverMessage);
                }

                // The manager's state and event reflect this fallback, while the Observable itself
                // completes normally with it.
                fallbackTarget.updateState(resultState);
                return (Object) resultState;
            default:
                // Reached with kind 2 from the redeem flow, and with any kind other than 0 and 1;
                // it behaves the same as kind 0.
                final MembershipInfo redeemedInfo = (MembershipInfo) object;
                final MembershipManager redeemTarget = manager;
                final long redeemUid = userId;
                t0_2.i(redeemUid, redeemedInfo);
                
                final MembershipState redeemedState = MembershipState.server(redeemedInfo);
                redeemTarget.updateState(redeemedState);
                return (Object) redeemedState;
        }
    }
}
